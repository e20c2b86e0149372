package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.util.Log;

import app.push.internal.ConnectivityChangeListener;

/**
 * This receiver is registered to listen for network
 * connection changes. When it receives an intent it
 * holds a partial wake lock while passing the intent
 * on to the listener.
 */
public class NetworkConnectionIntentReceiver extends BroadcastReceiver {
    /**
     * Registers itself on construction for connectivity changes; a null context skips
     * registration.
     */
    public ConnectivityChangeListener listener;
    public Context context;

    public NetworkConnectionIntentReceiver(Context context, ConnectivityChangeListener connectivityChangeListener) {
        this.listener = connectivityChangeListener;
        this.context = context;

        if (context == null) {
            Log.w(AdpPushClient.TAG, "NetworkConnectionIntentReceiver: Context is null");
            return;
        }

        try {
            // Tries the application context first so the registration outlives the caller; falls
            // back to the given context if that throws.
            context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Holds a partial wake lock so the CPU stays awake while the listener handles the change.
        PowerManager.WakeLock mWakeLock;
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BROKER");
        mWakeLock.acquire();
        listener.onChange(context, intent);
        // Skipped if onChange throws, leaving the lock held.
        mWakeLock.release();
    }

    public void unregister() {
        try {
            // Unregisters from the application context first, matching the registration order, and
            // falls back to the given context; failures are only logged.
            context.getApplicationContext().unregisterReceiver(this);
        } catch (Exception e) {
            try {
                context.unregisterReceiver(this);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
