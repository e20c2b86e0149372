/*
 * Starts an asynchronous update of ad debug logging when two static checks on the context pass,
 * then hands the resulting future to a monitor under a fixed label.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.b2_2;

@KeepAnnotation
public final class AdDebugLogInitializer {
    public static void updateDebugLogging(Context context) {
        // Both checks must hold; otherwise nothing is started or logged.
        if (b2_2.zzbl(context) && !b2_2.zzsk()) {
            DebugLogUpdater updater = new DebugLogUpdater(context);
            AsyncFuture future = (AsyncFuture) updater.execute();
            AdLogger.info("Updating ad debug logging enablement.");
            FutureMonitor.monitor(future, "AdDebugLogUpdater.updateEnablement");
        }
    }
}
