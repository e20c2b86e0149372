package app.passenger

import android.app.Activity
import deeplink.AppDestination

/** Opens an app screen, named by its [AppDestination], from the given activity. */
interface ChatNavigator {
    fun showFragment(activity: Activity, destination: AppDestination)
}
