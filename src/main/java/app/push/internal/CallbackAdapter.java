/*
 * Adapts a ResultListener<String> to the push Callback type. It passes the success string to
 * onSuccess and an error to onFailure, and does nothing when no callback was given.
 */
package app.push.internal;

import callback.ResultListener;
import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

public final class CallbackAdapter implements ResultListener<String> {
    public Callback callback;

    public CallbackAdapter(AdpPushClient client, Callback callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String s) {
        if (this.callback != null)
            this.callback.onSuccess(s);
    }

    @Override
    public final void onError(Throwable throwable) {
        if (this.callback != null)
            this.callback.onFailure(throwable);
    }
}
