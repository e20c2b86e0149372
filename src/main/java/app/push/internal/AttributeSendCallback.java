/*
 * Wraps an optional Callback around an attribute send. A failure is logged and forwarded. A
 * success first stores the response's "userInfo" map on the client and then forwards the same
 * result.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import java.util.HashMap;

import api.ApiResponse2;

final public class AttributeSendCallback implements Callback {

    public Callback callback;
    public AdpPushClient client;

    public AttributeSendCallback(final AdpPushClient client, Callback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        Logger.errorWithCause(AdpPushClient.TAG, "Fail to send attribute data. ", throwable);

        if (callback!=null)
            callback.onFailure(throwable);
    }

    @Override
    public final void onSuccess(Object result) {
        Logger.debug(AdpPushClient.TAG, "Successfully send attribute data.");

        try {
            // Any cast or lookup failure here is printed and swallowed, so the wrapped callback
            // still gets onSuccess.
            client.saveUserAttributes((HashMap) ((ApiResponse2) result).get("userInfo"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (callback!=null)
            callback.onSuccess(result);
    }
}
