/*
 * Keeps the arguments of a registration request until the client reports AppState.REGISTERED. It
 * then leaves the client's event bus and replays _register with the saved channel, tags and
 * callback; other states are ignored.
 */
package app.push.internal;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.AppState;
import com.lorredex.push.Callback;

public final class DeferredRegistration {
    public AdpPushClient client;
    public String channel;
    public String[] tags;
    public Callback callback;

    public DeferredRegistration(AdpPushClient client, String channel, String[] tags, Callback callback) {
        this.client = client;
        this.channel = channel;
        this.tags = tags;
        this.callback = callback;
    }

    public final void onEvent(AppState state) {
        if (state == AppState.REGISTERED) {
            // Unregistering first stops any later REGISTERED event from replaying the request
            // again.
            this.client.eventBus.unregister(this);
            this.client._register(this.channel, this.tags, this.callback);
        }
    }
}
