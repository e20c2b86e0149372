/*
 * A publish callback for command messages that only logs the outcome: the error with its cause on
 * failure, a debug line on success. The manager passed in is not stored.
 */
package app.push.internal;

import com.lorredex.push.Callback;
import com.lorredex.push.PushServiceManager;

public final class CommandPublishCallback implements Callback<Boolean> {

	public CommandPublishCallback(PushServiceManager pushServiceManager) {
	}

	@Override
	public void onFailure(Throwable throwable) {
		Logger.errorWithCause(PushServiceManager.getTag(), "Command msg error ", throwable);
	}

	@Override
	public void onSuccess(Boolean aBoolean) {
		Logger.debug(PushServiceManager.getTag(), "Command msg published");
	}
}
