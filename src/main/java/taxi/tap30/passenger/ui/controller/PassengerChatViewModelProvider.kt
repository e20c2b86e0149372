package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.chat.notification.PassengerChatViewModel
import uo.getSharedViewModel

/**
 * Resolves the shared PassengerChatViewModel on each call; the parameters lambda is forwarded
 * unevaluated to the resolver.
 */
internal class PassengerChatViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: hp.a_2,
    private val parameters: () -> gp.a_2
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        fragment.getSharedViewModel(
            qualifier,
            PassengerChatViewModel::class,
            parameters
        )
}
