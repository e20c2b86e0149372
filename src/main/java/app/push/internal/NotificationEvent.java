/*
 * Event posted on a client's event bus, bundling the client, a notification intent and two flags,
 * canNotify and canceled, exposed through getters. IntentPostCallback fills canceled from its
 * handled result.
 */
package app.push.internal;

import android.content.Intent;

import com.lorredex.push.AdpPushClient;

public final class NotificationEvent {
    public Intent intent;
    public boolean canNotify;
    public AdpPushClient client;
    public boolean canceled;

    public NotificationEvent(AdpPushClient eventClient, Intent intent, boolean canNotify, boolean canceled) {
        this.intent = intent;
        this.client = eventClient;
        this.canNotify = canNotify;
        this.canceled = canceled;
    }

    public final AdpPushClient getClient() {
        return client;
    }

    public final Intent getIntent() {
        return intent;
    }

    public final boolean isCanNofity() {
        return canNotify;
    }

    public final boolean isCanceled() {
        return canceled;
    }
}
