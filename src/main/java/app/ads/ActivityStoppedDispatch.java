/*
 * Holds an activity so dispatch can forward onActivityStopped for it to whichever lifecycle
 * callbacks object it is given.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityStoppedDispatch implements ActivityLifecycleHandler {
    public final Activity activity;

    /**
     * The owner argument is ignored.
     */
    public ActivityStoppedDispatch(ActivityOwner owner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityStopped(this.activity);
    }
}
