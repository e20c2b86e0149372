package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.di2.ShareRideViewModel
import uo.getViewModel

/**
 * Uses getViewModel on the given store owner, so the ShareRideViewModel lives with that owner.
 */
internal class ShareRideViewModelProvider(
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val qualifier: hp.a_2,
    private val parameters: () -> gp.a_2
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        viewModelStoreOwner.getViewModel(
            qualifier,
            ShareRideViewModel::class,
            parameters
        )
}
