/*
 * Holds an event emission until the client's event bus reports CONNECTED. It then emits the
 * payload as an event-type message with the client's installation id and the stored persistent and
 * ack flags, and unregisters itself so it emits once.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ConnectionStatus;
import com.lorredex.push.MessageType;
import json.JsonObject2;

public final class EventEmitOnConnectListener {
	public AdpPushClient client;
	public String topic;
	public JsonObject2 payload;
	public boolean persistent;
	public boolean ack;

	public EventEmitOnConnectListener(AdpPushClient client, String topic, JsonObject2 data, boolean persistent, boolean ack) {
		this.client = client;
		this.topic = topic;
		this.payload = data;
		this.persistent = persistent;
		this.ack = ack;
	}

	public void onEvent(ConnectionStatus event) {
		if (event == ConnectionStatus.CONNECTED) {
			client.emit(MessageType.event, topic, client.getInstallationId(), payload, persistent, ack);
			client.eventBus.unregister(this);
		}
	}
}
