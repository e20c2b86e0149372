/*
 * Returns the activity-shared PassengerChatViewModel, fetched through Koin with the stored
 * qualifier and parameters on every call.
 */
package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.chat.notification.PassengerChatViewModel
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

internal class PassengerChatViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: org.koin.core.qualifier.Qualifier,
    private val parameters: () -> org.koin.core.parameter.ParametersHolder
) : () -> ViewModel {
    /**
     * The declared type is ViewModel, so callers must cast it to reach chat-specific members.
     */
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(
            qualifier,
            PassengerChatViewModel::class,
            parameters
        )
}
