/*
 * Starts a registration only when the client has not registered before and its foreground manager
 * reports foreground. Otherwise it clears the client's registering flag and returns.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;

public final class RegisterTask implements Runnable {

	public boolean force;
	public AdpPushClient client;
	
	public RegisterTask(AdpPushClient pushClient, boolean forceUpdate) {
		client = pushClient;
		force = forceUpdate;
	}

	@Override
	public void run() {
		if (client.registeredOnce) {
			Logger.warn(AdpPushClient.TAG, "Already Registered Once!");
			client.registering = false;
			return;
		}
		if (!client.foreground.isForeground()) {
			Logger.warn(AdpPushClient.TAG, "Don't register in non-foreground mode!");
			client.registering = false;
		} else {
			Logger.info(AdpPushClient.TAG, "Registering to Chabok, foreground:" + client.isForeground());
			// On this path the registering flag is left unchanged; updateRegistration receives the
			// stored force flag.
			client.updateRegistration(force);
		}
	}
}
