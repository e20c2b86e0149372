package navigator

import android.app.Activity
import app.passenger.RideLauncher
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * The ride screen lives in the main screen's navigation: from there it is opened in place; from
 * another screen the main screen is opened, at home with the deep link if one is given.
 */
class RideLauncherImpl : RideLauncher {

    override fun openRide(activity: Activity) {
        if (activity is RideLauncher) activity.openRide(activity)
        else MainActivity.startApp(activity, null)
    }

    override fun rideToHome(activity: Activity, deepLinkDefinition: DeepLinkDefinition?) {
        when {
            activity is RideLauncher -> activity.rideToHome(activity, deepLinkDefinition)
            deepLinkDefinition != null -> activity.startActivity(MainActivity.getHomeIntent(activity, deepLinkDefinition))
            else -> MainActivity.startHome(activity, null, goToHome = true)
        }
    }
}
