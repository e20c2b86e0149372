/*
 * Hosts the Compose payment navigation graph inside a fragment and turns the graph's callbacks
 * into activity-level actions. Choosing a payment home opens the BNPL destination through the chat
 * navigator. Credit requests go through the app navigator. A changed method or a back press
 * finishes the hosting activity.
 */
package taxi.tap30.passenger.feature.ride.paymentmethod.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.passenger.AppNavigator
import app.passenger.ChatNavigator
import app.ui.spacing.PassengerTheme
import deeplink.AppDestination
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent
import payment.navigation.PaymentNavGraph
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment

class ChangePaymentScreen : BaseFragment() {
    override val layoutId: Int get() = -1
    /**
     * Both navigators are lazy Koin lookups. This one uses the fragment's Koin extension, while
     * the next one uses the global component.
     */
    private val fragmentNavigator by inject<ChatNavigator>()
    private val paymentNavigator: AppNavigator by KoinJavaComponent.inject(AppNavigator::class.java)
    /**
     * requireActivity throws IllegalStateException if the fragment is detached, so this must be
     * called only while it is attached.
     */
    fun showPaymentFragment(isDirectDebitOnboarding: Boolean) {
        fragmentNavigator.showFragment(
            requireActivity(),
            AppDestination.OpenBNPLHome(isDirectDebitOnboarding)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built here in code, and PassengerTheme wraps the graph so its theme applies
        // to every screen in it.
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    PaymentNavGraph(
                        openPaymentHomeScreen = {
                            showPaymentFragment(isDirectDebitOnboarding = it)
                        },
                        openCreditScreen = {
                            paymentNavigator.openCredit(requireActivity(), it, false)
                        },
                        onPaymentMethodChanged = {
                            activity?.finish()
                        },
                        onBackPressed =
                        {
                            activity?.finish()
                        }
                    )
                }
            }
        }
    }
}
