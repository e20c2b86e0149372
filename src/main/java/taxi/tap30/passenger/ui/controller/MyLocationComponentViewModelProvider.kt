package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import mylocation.MyLocationComponentViewModel
import uo.getViewModel

/**
 * Uses getViewModel on the given store owner, so lifetime follows that owner rather than a shared
 * activity scope.
 */
internal class MyLocationComponentViewModelProvider(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: hp.a_2,
    private val parameters: () -> gp.a_2
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        viewModelStoreOwner.getViewModel(
            qualifier,
            MyLocationComponentViewModel::class,
            parameters
        )
}
