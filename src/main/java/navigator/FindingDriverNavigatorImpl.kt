package navigator

import android.app.Activity
import app.passenger.BrateNorNavigator
import taxi.tap30.BrateNorEvent
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * Finding a driver lives in the main screen's navigation: from there it is opened in place; from
 * another screen the main screen is opened, which shows the ride's current state.
 */
class FindingDriverNavigatorImpl : BrateNorNavigator {

    override fun openBrateNor(activity: Activity, ride: Ride, requestCode: Int, event: BrateNorEvent) {
        if (activity is BrateNorNavigator) activity.openBrateNor(activity, ride, requestCode, event)
        else MainActivity.startApp(activity, null)
    }

    override fun findingToHome(activity: Activity, deepLinkDefinition: DeepLinkDefinition?) {
        when {
            activity is BrateNorNavigator -> activity.findingToHome(activity, deepLinkDefinition)
            deepLinkDefinition != null -> activity.startActivity(MainActivity.getHomeIntent(activity, deepLinkDefinition))
            else -> MainActivity.startHome(activity, null, goToHome = true)
        }
    }
}
