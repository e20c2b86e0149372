/*
 * A callback for deleting an installation that only logs: on success a warning with the
 * installation's id and text, on failure an error with the exception. The client argument is not
 * stored.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;
import model.Installation;

public final class DeleteCallback implements Callback<Installation> {

	public DeleteCallback(AdpPushClient adpPushClient) {
	}

	@Override
	public void onSuccess(Installation installation) {
		Logger.warn(AdpPushClient.TAG, "Deleted " + installation.getId() + ": " + installation);
	}

	@Override
	public void onFailure(Throwable e) {
		Logger.error(AdpPushClient.TAG, "Delete Error " + e);
	}
}
