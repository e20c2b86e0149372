package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import mylocation.MyLocationController
import uo.getViewModel

/**
 * Uses getViewModel on the given store owner rather than a shared fragment lookup, so scope
 * follows that owner.
 */
internal class MyLocationControllerProvider(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: hp.a_2,
    private val parameters: () -> gp.a_2
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        viewModelStoreOwner.getViewModel(
            qualifier,
            MyLocationController::class,
            parameters
        )
}
