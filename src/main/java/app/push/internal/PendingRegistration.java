/*
 * Event-bus subscriber that holds back an event subscription until the connection is up. On
 * ConnectionStatus.CONNECTED it calls subscribeEvent with the saved channel, key, enabled flag and
 * callback, then unregisters itself. Other statuses are ignored, and it stays registered.
 */
package app.push.internal;

import com.lorredex.push.Callback;
import com.lorredex.push.ConnectionStatus;
import com.lorredex.push.PushServiceManager;

import org.greenrobot.eventbus.Subscribe;

public final class PendingRegistration {
    public PushServiceManager client;
    public String channel;
    public String key;
    public boolean enabled;
    public Callback callback;

    public PendingRegistration(PushServiceManager client, String channel, String key, boolean enabled, Callback callback) {
        this.client = client;
        this.channel = channel;
        this.key = key;
        this.enabled = enabled;
        this.callback = callback;
    }

    @Subscribe
    public final void onEvent(ConnectionStatus status) {
        if (status == ConnectionStatus.CONNECTED) {
            client.subscribeEvent(this.channel, this.key, this.enabled, this.callback);
            PushServiceManager.getEventBus(this.client).unregister(this);
        }
    }
}
