/*
 * On success, reads the result as a Boolean and posts a NotificationEvent on eventClient's bus.
 * The event carries the request's intent, canNotify set to true, and that Boolean as its canceled
 * flag. Failures are ignored.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;

public final class IntentPostCallback implements Callback {

    public AdpPushClient client;
    public AdpPushClient eventClient;

    public IntentHolder request;

    public IntentPostCallback(AdpPushClient adpPushClient, AdpPushClient eventClient, IntentHolder request) {
        this.eventClient = adpPushClient;
        this.client = eventClient;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        boolean isHandled = (Boolean) result;
        this.eventClient.eventBus.post(new NotificationEvent(client, request.getIntent(), true, isHandled));
    }

    @Override
    public void onFailure(Throwable e) {
    }
}
