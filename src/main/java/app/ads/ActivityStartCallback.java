/*
 * Adapts a single activity into a lifecycle handler that reports that activity as started to
 * whatever callbacks object is passed in.
 */
package app.ads;

import android.app.Activity;
import android.app.Application;

public final class ActivityStartCallback implements ActivityLifecycleHandler {
	public final Activity activity;

	public ActivityStartCallback(ActivityOwner owner, Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void dispatchActivityStarted(Application.ActivityLifecycleCallbacks callbacks) {
		// Each dispatch forwards the same stored activity, so repeated dispatches report the same
		// start again.
		callbacks.onActivityStarted(this.activity);
	}
}
