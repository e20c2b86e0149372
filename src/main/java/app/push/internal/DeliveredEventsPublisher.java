/*
 * Holds one message's topic, id, ack and fallback flags and callback until the event bus reports a
 * connection. On CONNECTED, it drops the publish if the event dispatcher says to ignore a retry
 * for this message id. Otherwise it sends the message through the manager. On every path it then
 * unregisters itself, so it acts on a single connection event.
 */
package app.push.internal;

import com.lorredex.push.Callback;
import com.lorredex.push.ConnectionStatus;
import com.lorredex.push.PushServiceManager;

import org.greenrobot.eventbus.Subscribe;

public final class DeliveredEventsPublisher {
	public Callback callback;
	public boolean ack;
	public boolean fallback;
	public PushServiceManager service;
	public String messageId;
	public String topic;

	public DeliveredEventsPublisher(PushServiceManager service, String messageId, String topic, boolean ack, boolean fallback, Callback callback) {
		this.service = service;
		this.messageId = messageId;
		this.topic = topic;
		this.ack = ack;
		this.fallback = fallback;
		this.callback = callback;
	}

	@Subscribe
	public void onEvent(ConnectionStatus event) {
		if (event == ConnectionStatus.CONNECTED) {
			try {
				// This check comes first so a message that a fallback request already covered is
				// not sent again.
				if (EventDispatcher.getInstance().ignoreRetryPublishEvent(messageId)) {
					Logger.debug(Logger.TAG, "-- Ignore publishing delivered events..... by fallback request for fallback publish.  topic = " + topic);
					PushServiceManager.getEventBus(service).unregister(this);
					return;
				}

				service.sendMessage(topic, messageId, ack, fallback, callback);

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Reached after either a send or a caught exception, so a failed send is not attempted
			// again on a later connection event.
			PushServiceManager.getEventBus(service).unregister(this);
		}
	}
}
