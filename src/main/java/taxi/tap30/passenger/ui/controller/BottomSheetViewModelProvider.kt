/*
 * Supplies the BottomSheetViewModel shared through the host activity via Koin, and resolves it
 * again on each call.
 */
package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.chat.notification.BottomSheetViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

internal class BottomSheetViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> ViewModel {
    /**
     * The parameters lambda is handed over uninvoked, so it runs only if Koin must create the
     * ViewModel.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(
            qualifier,
            BottomSheetViewModel::class,
            parameters
        )
}
