/*
 * Hosts the Compose direct debit registration page and wires its two callbacks: one opens a tip
 * dialog for a ride, and the other shows a fragment through the chat navigator. The fromRide
 * intent extra decides which route name is passed to the page as its source. As a TipScreenHost,
 * the activity supplies itself as the tip activity, builds tip dialogs through AppNavigator, and
 * calls closeTipScreen when it is destroyed.
 */
package taxi.tapsi.passenger.feature.directdebit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity

import app.passenger.AppNavigator
import app.passenger.ChatNavigator
import analytics.log
import deeplink.AppDestination
import app.ride.tip.TipScreenHost
import app.ui.spacing.PassengerTheme
import app.directdebit.DirectDebitRoute
import app.directdebit4.DirectDebitRegistrationPage
import credit.creditTipButton
import credit.creditTransactionsScreen
import org.koin.android.ext.android.inject

import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.RideId

class DirectDebitRegistrationActivity : BaseActivity(), TipScreenHost {

    private val tipPresenter by inject<AppNavigator>()
    private val navigator by inject<ChatNavigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the extra is missing it defaults to false, which selects CreditRoute.
        val fromRide = intent.getBooleanExtra(ARG_FROM_RIDE, false)
        val source = if (fromRide) {
            DirectDebitRoute.GallaRoCreditRoute.navigationName()
        } else {
            DirectDebitRoute.CreditRoute.navigationName()
        }
        setContent {
            PassengerTheme {
                DirectDebitRegistrationPage({ rideId ->
                    log(creditTipButton)
                    // Null is passed as the initial point, and createTipScreen turns it into an
                    // empty string before building the dialog.
                    showGallaRoTipDialog(rideId.id, null)
                },
                    {
                        log(creditTransactionsScreen)
                        navigator.showFragment(
                            this,
                            AppDestination.Error
                        )
                    },
                    source)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        closeTipScreen()
    }

    override val tipActivity: FragmentActivity get() = this

    override fun createTipScreen(
        rideId: String,
        initialPoint: String?
    ): BaseBottomSheetDialogFragment {
        // Tip dialogs are built by the injected AppNavigator; this activity only hosts them
        // through TipScreenHost.
        return tipPresenter.getTipDialog(rideId, initialPoint.orEmpty())
    }

    companion object {

        private const val ARG_FROM_RIDE = "fromRide"

        /**
         * Starting the activity through this method puts the flag under the same key that onCreate
         * reads.
         */
        fun createIntent(context: Context, fromRide: Boolean): Intent =
            Intent(context, DirectDebitRegistrationActivity::class.java).apply {
                putExtra(ARG_FROM_RIDE, fromRide)
            }

    }
}
