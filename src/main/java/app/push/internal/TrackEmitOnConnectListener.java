/*
 * Waits for CONNECTED on the client's event bus, then emits the payload as a track-type message
 * with the installation id, persistent true and ack false. It then unregisters itself so it sends
 * once.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ConnectionStatus;
import com.lorredex.push.MessageType;
import json.JsonObject2;

public final class TrackEmitOnConnectListener {

	public AdpPushClient client;
	public String topic;
	public JsonObject2 payload;

	public TrackEmitOnConnectListener(AdpPushClient client, String topic, JsonObject2 data) {
		this.client = client;
		this.topic = topic;
		this.payload = data;
	}

	public void onEvent(ConnectionStatus event) {
		if (event == ConnectionStatus.CONNECTED) {
			client.emit(MessageType.track, topic, client.getInstallationId(), payload, true, false);
			client.eventBus.unregister(this);
		}
	}

}
