/*
 * Wraps a Callback for string results, forwarding success and failure unchanged and doing nothing
 * when the wrapped callback is null. The client argument is not stored.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

public final class NullSafeStringCallback implements Callback<String> {

	public Callback callback;

	public NullSafeStringCallback(AdpPushClient adpPushClient, Callback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(String s) {
		if (callback != null) {
			callback.onSuccess(s);
		}
	}

	@Override
	public void onFailure(Throwable t) {
		if (callback != null) {
			callback.onFailure(t);
		}
	}
}
