package taxi.tapsi.passenger.feature.directdebit

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.fragment.app.FragmentActivity

import app.core.passenger.HomePageNavigator
import api.models.Navigator
import analytics.log
import app.core.passenger.controllers.credit.transactions.route.CreditTransactionsRoute
import app.core.passenger.ride.inride.tip.InRideHost
import app.core.passenger.ui.theme.PassengerTheme
import app.directdebit4.DirectDebitRegistrationPage
import app.payment.directdebit.ui.registration.analytics.creditTipButton
import app.payment.directdebit.ui.registration.analytics.creditTransactionsScreen
import app.payment.directdebit.ui.registration.navigation.NavigationSource
import org.koin.android.ext.android.inject

import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.RideId

class DirectDebitRegistrationActivity : BaseActivity(), InRideHost {

    private val tipPresenter by inject<HomePageNavigator>()
    private val navigator by inject<Navigator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to false, so launches without the extra are treated as not coming from a ride.
        val fromRide = intent.getBooleanExtra(ARG_FROM_RIDE, false)
        val source = if (fromRide) {
            NavigationSource.FromRide.navigationName()
        } else {
            NavigationSource.NotFromRide.navigationName()
        }
        setContent {
            PassengerTheme {
                // First callback opens the tip dialog for the given ride; the second opens credit
                // transactions. Each logs its analytics event first.
                DirectDebitRegistrationPage({ rideId ->
                    log(creditTipButton)
                    showGallaRoTipDialog(rideId, null)
                },
                    {
                        log(creditTransactionsScreen)
                        navigator.goToController(
                            this,
                            CreditTransactionsRoute
                        )
                    },
                    source)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes any open tip screen after the activity is torn down, so the dialog is not left
        // tied to a destroyed host.
        closeTipScreen()
    }

    override fun getTipActivity(): FragmentActivity = this

    override fun createTipScreen(
        rideId: RideId,
        initialPoint: String?
    ): BaseBottomSheetDialogFragment {
        // Tip dialogs are built by the injected HomePageNavigator; this activity only hosts them
        // through InRideHost.
        return tipPresenter.getTipDialog(rideId, initialPoint)
    }

    companion object {

        private const val ARG_FROM_RIDE = "fromRide"

        /**
         * Preferred entry point: it sets the fromRide extra that onCreate reads to pick the
         * navigation source.
         */
        fun createIntent(context: Context, fromRide: Boolean): Intent =
            Intent(context, DirectDebitRegistrationActivity::class.java).apply {
                putExtra(ARG_FROM_RIDE, fromRide)
            }

    }
}
