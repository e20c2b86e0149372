/*
 * Wraps a publish callback. Success passes straight through. On failure, unless skipRetry is set,
 * the message's topic and channel are stored as an offline message through the manager before the
 * failure is forwarded.
 */
package app.push.internal;

import com.lorredex.push.Callback;
import com.lorredex.push.PushServiceManager;

public final class RetryingCallback implements Callback<Boolean> {
	public String channel;
	public String topic;
	public boolean persistent;
	public boolean skipRetry;
	public Callback callback;
	public PushServiceManager service;

	public RetryingCallback(PushServiceManager pushServiceManager, Callback callback, boolean skipRetry, String topic, String channel, boolean persistent) {
		this.service = pushServiceManager;
		this.callback = callback;
		this.skipRetry = skipRetry;
		this.topic = topic;
		this.channel = channel;
		this.persistent = persistent;
	}

	@Override
	public void onSuccess(Boolean aBoolean) {
		callback.onSuccess(aBoolean);
	}

	@Override
	public void onFailure(Throwable throwable) {
		if (!skipRetry) {
			PushServiceManager.storeOfflineMessage(service, topic, channel, 1, persistent);
		}
		// The wrapped callback must be non-null, because both paths call it without a check.
		callback.onFailure(throwable);
	}
}
