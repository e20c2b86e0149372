/*
 * Adapts a ResultListener<ApiResponse> to the client's Callback. Errors go to onFailure and the
 * ApiResponse goes to onSuccess, and both calls do nothing when the callback is null.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

import callback.ResultListener;
import model.ApiResponse;

public class CallbackAdapter2 implements ResultListener<ApiResponse> {
    public Callback callback2;

    public CallbackAdapter2(AdpPushClient client, Callback callback) {
        this.callback2 = callback;
    }

    @Override
    public void onError(Throwable throwable) {
        if (callback2 != null) callback2.onFailure(throwable);
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (callback2 != null) callback2.onSuccess(response);
    }
}
