/*
 * Chains a registration step. When the preceding request succeeds, its string result is dropped
 * and AdpPushClient._register runs with the saved key, data and callback, and that callback
 * receives the final result. On failure, the error goes straight to the callback, if one exists.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;
import json.JsonObject2;

public final class RegistrationCallback implements Callback<String> {
    public AdpPushClient client;
    public String key;
    public JsonObject2 data;
    public Callback callback;

    public RegistrationCallback(AdpPushClient client, String key, JsonObject2 data, Callback callback) {
        this.client = client;
        this.key = key;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(String s) {
        AdpPushClient._register(this.client, this.key, this.data, this.callback);
    }

    @Override
    public final void onFailure(Throwable t) {
        if (callback != null)
            callback.onFailure(t);
    }
}
