/*
 * Logs and relays the outcome of an attribute increment. Failure logs an error with the attributes
 * map and the exception, success logs at debug level, and each then forwards to the wrapped
 * callback when it is not null.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import java.util.HashMap;

public final class IncrementAttributeCallback implements Callback {

    public Callback callback2;
    public HashMap attributes;

    public IncrementAttributeCallback(AdpPushClient client, HashMap attributes, Callback callback2) {
        this.attributes = attributes;
        this.callback2 = callback2;
    }

    @Override
    public void onFailure(Throwable exp) {
        // attributes must be non-null, since toString is called on it before the callback check.
        Logger.error(AdpPushClient.TAG, "Fail to increment attribute " + attributes.toString(), exp);
        if(callback2 != null) callback2.onFailure(exp);
    }

    @Override
    public void onSuccess(Object o) {
        Logger.debug(AdpPushClient.TAG, "Successfully increment attribute " + attributes.toString());
        if(callback2 != null) callback2.onSuccess(o);
    }
}
