/*
 * Holds one activity and, when given a lifecycle callbacks object, reports that activity to it as
 * resumed; the owner argument to the constructor is not stored.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityResumeCallback
        implements ActivityLifecycleHandler {
    public final Activity activity;

    public ActivityResumeCallback(ActivityOwner activityOwner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void notifyResumed(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityResumed(this.activity);
    }
}
