/*
 * Wraps an optional caller callback for an attribute-increment request. It logs the attributes map
 * on success or failure, then passes the same result or error on unchanged.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import java.util.HashMap;

public final class AttributeIncrementCallback implements Callback {
    public HashMap attributes;
    public Callback callback;

    public AttributeIncrementCallback(AdpPushClient client, HashMap attributes, Callback callback) {
        this.attributes = attributes;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object o) {
        // attributes must not be null, here or in onFailure, because toString() runs before
        // callback is checked. When callback is null the call ends after logging.
        Logger.d(AdpPushClient.TAG, "Successfully increment attribute " + this.attributes.toString());
        if (this.callback != null)
            this.callback.onSuccess(o);
    }

    @Override
    public final void onFailure(Throwable t) {
        Logger.e(AdpPushClient.TAG, "Fail to increment attribute " + this.attributes.toString(), t);
        if (this.callback != null)
            this.callback.onFailure(t);
    }
}
