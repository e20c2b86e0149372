package navigator

import android.app.Activity
import deeplink.AppDestination
import taxi.tap30.passenger.FragmentActivity

/**
 * Opens the home announcements from the home screen: the home page's items and the full-page
 * announcement, each shown in its own activity.
 */
class HomeNavigator {

    fun openHomePage(activity: Activity) {
        FragmentActivity.showFragment(activity, AppDestination.Jobs)
    }

    fun openFullPage(activity: Activity) {
        FragmentActivity.showFragment(activity, AppDestination.Home)
    }
}
