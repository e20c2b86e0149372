/*
 * Runs a user-attribute update only after an earlier String step succeeds. onSuccess hands the
 * stored attributes map and callback to client.addUserAttributeInternal, while onFailure passes
 * the error to the callback when one exists, so the attribute call is skipped.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import java.util.HashMap;

public final class AttributeIncrementCallback2 implements Callback<String> {
    public HashMap attributes;
    public AdpPushClient client;
    public Callback callback2;

    public AttributeIncrementCallback2(AdpPushClient client, HashMap attributes, Callback callback2) {
        this.client = client;
        this.attributes = attributes;
        this.callback2 = callback2;
    }

    @Override
    public void onFailure(Throwable exp) {
        if (callback2 != null) callback2.onFailure(exp);
    }

    @Override
    public void onSuccess(String s) {
        client.addUserAttributeInternal(attributes, callback2);
    }
}
