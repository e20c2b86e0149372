/*
 * Listens once for the installation-sent event, then asks the client to increment the stored user
 * attributes and logs the attribute map.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.PushEvent;

import java.util.HashMap;

public final class AttributeIncrementListener {

	public AdpPushClient client;

	public HashMap attributes;

	public AttributeIncrementListener(AdpPushClient client, HashMap attributes) {
		this.client = client;
		this.attributes = attributes;
	}

	public void onEvent(PushEvent event) {
		if(event == PushEvent.InstallationSuccessfullySent) {
			client.incrementUserAttribute(attributes);
			Logger.debug(AdpPushClient.TAG, "Installation successfully sent, Start incrementing attributes (" + attributes.toString()+")");
			// Unregistering right after the first match keeps later installation events from
			// incrementing the same attributes again.
			client.eventBus.unregister(this);
		}
	}
}
