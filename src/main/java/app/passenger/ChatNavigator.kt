package app.passenger

import android.app.Activity
import deeplink.AppDestination

/**
 * Shows the screen of an app destination from any activity.
 */
interface ChatNavigator {
    fun showFragment(activity: Activity, destination: AppDestination)
}
