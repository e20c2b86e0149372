/*
 * Settles a pending move to the background. If the manager is still marked foreground but paused,
 * the task clears the foreground flag and notifies every listener. Each listener's exception is
 * caught and logged, so one failure does not stop the rest.
 */
package app.push.internal;

import android.util.Log;

import com.lorredex.push.AppListener;
import com.lorredex.push.ForegroundManager;

public final class ForegroundCheckTask implements Runnable {

	public ForegroundManager manager;

	public ForegroundCheckTask(ForegroundManager foregroundManager) {
		manager = foregroundManager;
	}

	@Override
	public void run() {
		if (manager.foreground && manager.paused) {
			manager.foreground = false;
			Log.d(ForegroundManager.TAG, "app background");
			for (AppListener listener : manager.listeners) {
				try {
					listener.onBecameBackground();
				} catch (Exception e) {
					Log.e(ForegroundManager.TAG, "AppListener threw exception!", e);
				}
			}
		} else {
			Log.d(ForegroundManager.TAG, "still foreground");
		}
	}
}
