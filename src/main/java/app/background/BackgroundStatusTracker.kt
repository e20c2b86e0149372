/*
 * Keeps BackgroundStatusDataStore's foreground/background state up to date by counting resumed
 * activities: a resume raises the count and reports FOREGROUND, and a pause lowers it and reports
 * BACKGROUND once it reaches zero. It receives these events only after being registered as
 * activity lifecycle callbacks.
 */
package app.background

import android.app.Activity
import android.app.Application
import android.os.Bundle
import state.store.BackgroundStatusDataStore

class BackgroundStatusTracker(
    val backgroundStatusDataStore: BackgroundStatusDataStore
) : Application.ActivityLifecycleCallbacks {

    // Number of currently resumed activities; reaching zero means the app went to the background.
    private var resumedActivityCount = 0

    /**
     * If the outgoing activity is paused before the next one is resumed, the count goes 1→0,
     * reporting BACKGROUND, then 0→1, reporting FOREGROUND.
     */
    override fun onActivityPaused(activity: Activity) {
        resumedActivityCount -= 1
        if (resumedActivityCount <= 0) {
            backgroundStatusDataStore.updateState(BackgroundStatusDataStore.AppBackgroundState.BACKGROUND)
        }
    }

    /**
     * After the increment the count is zero or more unless pauses have outnumbered resumes by two
     * or more, so each resume normally reports FOREGROUND, even if another activity was already
     * resumed.
     */
    override fun onActivityResumed(activity: Activity) {
        resumedActivityCount += 1
        if (resumedActivityCount >= 0) {
            backgroundStatusDataStore.updateState(BackgroundStatusDataStore.AppBackgroundState.FOREGROUND)
        }
    }

    /**
     * Only the paused and resumed callbacks change the state.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Do nothing
    }

    override fun onActivityStarted(activity: Activity) {
        // Do nothing
    }

    override fun onActivityStopped(activity: Activity) {
        // Do nothing
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Do nothing
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Do nothing
    }
}
