/*
 * Captures an activity and its saved state so that invoke can later replay onActivityCreated with
 * both to any lifecycle callbacks object passed in.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCreatedDispatch implements LifecycleCallbackInvoker {
    public final Activity activity;
    public final Bundle savedState;

    /**
     * The monitor argument is not stored; only the activity and bundle are kept.
     */
    public ActivityCreatedDispatch(LifecycleMonitor lm, Activity activity, Bundle savedState) {
        this.activity = activity;
        this.savedState = savedState;
    }

    @Override
    public final void invoke(Application.ActivityLifecycleCallbacks callbacks) {
        callbacks.onActivityCreated(this.activity, this.savedState);
    }
}
