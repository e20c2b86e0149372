/*
 * Hosts the direct debit Compose page in an activity and picks the page's start route from a State
 * passed as an intent extra. createIntent writes that extra and onCreate reads it, so the activity
 * should be started through createIntent. Each page callback logs an analytics event before it
 * opens a tip dialog or a fragment. As a TipScreenHost, the activity builds tip dialogs through
 * the injected AppNavigator and closes any tip screen in onDestroy.
 */
package taxi.tapsi.passenger.feature.directdebit.navigation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity
import analytics.log
import app.directdebit.DirectDebitRoute
import app.directdebit4.DirectDebitRegistrationPage
import app.passenger.AppNavigator
import app.passenger.ChatNavigator
import app.ride.tip.TipScreenHost
import app.ui.spacing.PassengerTheme
import deeplink.AppDestination
import credit.creditTipButton
import credit.creditTransactionsScreen
import org.koin.android.ext.android.inject
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.RideId

class DirectDebitRegistrationActivity :
    BaseActivity(),
    TipScreenHost {

    /**
     * Supplies the tip dialog that createTipScreen returns.
     */
    private val tipDialogFactory: AppNavigator by inject()
    val navigator: ChatNavigator by inject()
    override val tipActivity: FragmentActivity
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is missing or is not a State, because null cannot be cast
        // to the non-null State.
        val state = intent.getSerializableExtra(DirectDebitState) as State
        // The when covers every State, so each new State value needs a route here.
        val route = when (state) {
            State.Registered -> "Contract"
            State.NotRegistered -> "Registration"
            State.Wallet -> DirectDebitRoute.CreditRoute.navigationName()
        }
        setContent {
            PassengerTheme {
                // showTipDialog passes the page's argument with a null tip value; showChat opens
                // AppDestination.Error through the ChatNavigator.
                DirectDebitRegistrationPage(
                    showTipDialog = {
                        log(creditTipButton)
                        showGallaRoTipDialog(it, null)
                    },
                    showChat = {
                        log(creditTransactionsScreen)
                        navigator.showFragment(this, AppDestination.Error)
                    },
                    startDestinationRoute = route
                )
            }
        }
    }

    override fun createTipScreen(rideId: RideId, tipValue: String?): BaseBottomSheetDialogFragment {
        return tipDialogFactory.getTipDialog(rideId, tipValue)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any tip screen still open when the activity is destroyed.
        closeTipScreen()
    }

    companion object {
        /**
         * Intent extra key shared by createIntent and onCreate.
         */
        const val DirectDebitState = "state"

        enum class State {
            Registered,
            NotRegistered,
            Wallet
        }

        /**
         * Stores state as a Serializable extra, which works because Kotlin enums are Serializable.
         */
        fun createIntent(
            context: Context,
            state: State
        ): Intent {
            return Intent(context, DirectDebitRegistrationActivity::class.java).apply {
                putExtra(DirectDebitState, state)
            }
        }
    }
}
