/*
 * On a connectivity change, asks PushServiceManager whether the client should reconnect. If so, it
 * logs and calls onScreenOnReconnect; if not, it logs and cancels the reconnect timer. The check
 * and the action both run under the PushServiceManager class lock, so they cannot interleave with
 * other code holding that lock.
 */
package app.push.internal;

import android.content.Context;
import android.content.Intent;

import com.lorredex.push.PushServiceManager;

public final class NetworkChangeListener implements ConnectivityChangeListener {
    public PushServiceManager client;

    public NetworkChangeListener(PushServiceManager client) {
        this.client = client;
    }

    @Override
    public final void onChange(Context context, Intent intent) {
        synchronized (PushServiceManager.class) {
            if (PushServiceManager.shouldReconnect(client)) {
                Logger.i(PushServiceManager.getTag(), "Network available");
                PushServiceManager.onScreenOnReconnect(client);
            } else {
                Logger.i(PushServiceManager.getTag(), "Network un-available");
                PushServiceManager.cancelReconnectTimer(client);
            }
        }
    }
}
