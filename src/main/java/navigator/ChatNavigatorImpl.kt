package navigator

import android.app.Activity
import app.passenger.ChatNavigator
import deeplink.AppDestination
import taxi.tap30.passenger.FragmentActivity

/**
 * Shows an app destination's screen in its own activity.
 */
class ChatNavigatorImpl : ChatNavigator {

    override fun showFragment(activity: Activity, destination: AppDestination) {
        FragmentActivity.showFragment(activity, destination)
    }
}
