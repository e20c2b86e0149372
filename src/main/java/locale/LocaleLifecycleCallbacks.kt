/*
 * Remembers the locale preference each activity was created with and checks it again on every
 * resume. When the preference has changed, the stored value is updated and the activity either
 * handles the change through handleThemeChange or gets its locale updated and is recreated.
 * Entries are removed when the activity is destroyed.
 */
package locale

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util3.LocalePreferences.localePref
import app.util3.updateLocale

class LocaleLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Keyed by activity instance, so entries must be removed on destroy or the map keeps destroyed
     * activities alive.
     */
    private val activityLocales = mutableMapOf<Activity, String?>()


    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        var currentLocale by localePref()
        activityLocales[activity] = currentLocale
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        val activityLocale = activityLocales[activity]
        var currentLocale by localePref()
        // A null stored locale skips the refresh, so only activities created with a non-null
        // preference react to changes.
        if ((activityLocale != null) && currentLocale != activityLocale) {
            activityLocales[activity] = currentLocale
            if (activity is ThemeAwareActivity)
                activity.handleThemeChange()
            else {
                activity.updateLocale(currentLocale)
                activity.recreate()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        activityLocales.remove(activity)

    }

}
