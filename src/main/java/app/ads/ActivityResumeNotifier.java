/*
 * Wraps one activity as a resume event: each dispatch call forwards that same activity to the
 * given observer's onActivityResumed callback.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityResumeNotifier implements ResumeHandler {

    public final Activity activity;

    public ActivityResumeNotifier(ResumeOwner resumeOwner, Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void dispatch(Application.ActivityLifecycleCallbacks observer) {
        observer.onActivityResumed(activity);
    }
}
