/*
 * Implements the app-wide navigator by starting the main activity, the direct debit registration
 * screen, the end-of-ride tip activity or a restart activity. The home methods start the main
 * activity at home and then finish the caller, so the calling screen is not left behind it.
 * openApp leaves the caller open. navigateToHomePage and the bundle overload of openHomePage do
 * the same thing.
 */
package navigator

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.passenger.AppNavigator
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.ride.tip.GallaRoTipScreen
import taxi.tap30.passenger.feature.tip.EndRideTipActivity
import taxi.tap30.passenger.ui.activity.FakeActivityForRestart
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistrationActivity

/**
 * Opens the app's screens from any activity: the main screen (at its start or at home), the
 * wallet, the tip of the last ride, and a restart of the app in its current language.
 */
class AppNavigatorImpl : AppNavigator {

    override fun openApp(activity: Activity, bundle: Bundle) {
        MainActivity.startApp(activity, bundle)
    }

    override fun navigateToHomePage(activity: Activity, bundle: Bundle?) {
        MainActivity.startHome(activity, bundle, goToHome = true)
        activity.finish()
    }

    override fun openHomePage(activity: Activity, bundle: Bundle?) {
        MainActivity.startHome(activity, bundle, goToHome = true)
        activity.finish()
    }

    override fun openHomePage(activity: Activity, deepLink: DeepLinkDefinition?) {
        if (deepLink == null) {
            // The cast selects the Bundle overload, since a bare null would be ambiguous between
            // the two openHomePage overloads.
            openHomePage(activity, null as Bundle?)
            return
        }
        // With a deep link, the home intent built from it replaces the bundle path.
        activity.startActivity(MainActivity.getHomeIntent(activity, deepLink))
        activity.finish()
    }

    override fun openCredit(activity: Activity, isFromBon: Boolean, isNewUser: Boolean) {
        activity.startActivity(DirectDebitRegistrationActivity.createIntent(activity, isFromBon))
    }

    override fun restartApp(context: Context) {
        // NEW_TASK together with CLEAR_TASK clears the current task, so the restart activity
        // starts alone, and NEW_TASK also lets a non-activity context start it.
        context.startActivity(
            Intent(context, FakeActivityForRestart::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }

    override fun openEndRideTipActivity(activity: Activity, lastRideId: String?) {
        // Does nothing when there is no last ride id.
        lastRideId?.let { EndRideTipActivity.start(activity, it) }
    }

    /**
     * Wraps the plain string id in RideId for the tip screen.
     */
    override fun getTipDialog(rideId: String, targetFragmentTag: String): BaseBottomSheetDialogFragment =
        GallaRoTipScreen.create(RideId(rideId))
}
