/*
 * Adapts a StringCallback to a Callback, passing success strings and errors through unchanged. A
 * null callback turns both into no-ops, and the client argument is not stored.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;
import callback.StringCallback;

public final class ForwardingStringCallback implements StringCallback {
	public Callback callback;

	public ForwardingStringCallback(AdpPushClient adpPushClient, Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(String o) {
		if (callback != null) {
			callback.onSuccess(o);
		}
	}

	@Override
	public void onError(Throwable t) {
		if (callback != null) {
			callback.onFailure(t);
		}
	}
}
