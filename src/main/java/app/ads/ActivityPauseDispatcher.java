/*
 * Forwards a pause event for the one stored activity to whichever lifecycle callbacks object it is
 * handed.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityPauseDispatcher implements ActivityLifecycleHandler {
    public final Activity activity;

    /**
     * The owner argument is not kept; only the activity is stored.
     */
    public ActivityPauseDispatcher(ActivityOwner activityOwner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatchPaused(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityPaused(this.activity);
    }
}
