/*
 * Marks the singleton client's subscriptions dirty, then sends a "RESTART" action to PushService
 * using the owning manager's context.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.PushService;
import com.lorredex.push.PushServiceManager;

public final class RestartSubscriptionsTask implements Runnable {

	public PushServiceManager owner;
	
	public RestartSubscriptionsTask(PushServiceManager pushServiceManager) {
		owner = pushServiceManager;
	}

	@Override
	public void run() {
		AdpPushClient.get().makeSubsDirty();
		PushService.performAction(PushServiceManager.getContext(owner), "RESTART");
	}
}
