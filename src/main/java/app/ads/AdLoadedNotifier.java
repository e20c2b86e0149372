/*
 * When run, calls onAdLoaded on the listener obtained through AdLoader.getAdListener for the
 * stored loader, so any executor or handler can post it.
 */
package app.ads;

import android.os.RemoteException;

public final class AdLoadedNotifier implements Runnable {
    public final AdLoader loader;

    public AdLoadedNotifier(AdLoader adLoader) {
        this.loader = adLoader;
    }

    @Override
    public final void run() {
        try {
            AdLoader.getAdListener(this.loader).onAdLoaded();
        } catch (RemoteException e) {
            AdLogger.warn("#007 Could not call remote method.", e);
        }
    }
}
