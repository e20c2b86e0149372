/*
 * Defers a topic subscription until the manager's event bus delivers CONNECTED. It then subscribes
 * with the stored force-ack flag and callback and unregisters itself, so the subscription is
 * attempted on one connection only.
 */
package app.push.internal;

import com.lorredex.push.Callback;
import com.lorredex.push.ConnectionStatus;
import com.lorredex.push.PushServiceManager;

import org.greenrobot.eventbus.Subscribe;

public final class PendingPublishListener {
	public PushServiceManager service;
	public String topic;
	public boolean forceAck;
	public Callback callback;

	public PendingPublishListener(PushServiceManager service, String topic, boolean forceAck, Callback callback) {
		this.service = service;
		this.topic = topic;
		this.forceAck = forceAck;
		this.callback = callback;
	}

	@Subscribe
	public void onEvent(ConnectionStatus event) {
		if (event == ConnectionStatus.CONNECTED) {
			service.subscribe(topic, forceAck, callback);
			PushServiceManager.getEventBus(service).unregister(this);
		}
	}
}
