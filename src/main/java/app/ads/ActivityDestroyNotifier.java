/*
 * Wraps one activity as a lifecycle event: each dispatch call reports that same activity's
 * destruction to whichever observer is passed in, so one event can reach many observers.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityDestroyNotifier implements ActivityLifecycleHandler {

    public final Activity activity;

    public ActivityDestroyNotifier(ActivityOwner activityOwner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks observer) {
        observer.onActivityDestroyed(activity);
    }
}
