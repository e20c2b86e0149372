/*
 * Broadcast receiver that ignores the context and intent of every broadcast and simply calls
 * zzl(3) on the handler given at construction.
 */
package app.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ActionReceiver extends BroadcastReceiver {
    public final com.google.android.gms.internal.ads.nc_2 handler;

    public ActionReceiver(com.google.android.gms.internal.ads.nc_2 handler) {
        this.handler = handler;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.handler.zzl(3);
    }
}
