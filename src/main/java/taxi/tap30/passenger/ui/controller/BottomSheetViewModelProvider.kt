package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.chat.notification.BottomSheetViewModel
import uo.getSharedViewModel

/**
 * Resolves the shared BottomSheetViewModel for this fragment on each call, passing the qualifier
 * and lazily built parameters.
 */
internal class BottomSheetViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: hp.a_2,
    private val parameters: () -> gp.a_2
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(
            qualifier,
            BottomSheetViewModel::class,
            parameters
        )
}
