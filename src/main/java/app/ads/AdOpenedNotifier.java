/*
 * Runnable that tells the ad's listener, fetched through AdLoader.getAdListener, that the ad
 * opened; a RemoteException from that call is logged as a warning and not rethrown.
 */
package app.ads;

import android.os.RemoteException;

public final class AdOpenedNotifier implements Runnable {
    public final AdLoader ad;

    public AdOpenedNotifier(AdLoader ad) {
        this.ad = ad;
    }

    @Override
    public final void run() {
        try {
            AdLoader.getAdListener(this.ad).onAdOpened();
            return;
        } catch (RemoteException remoteException) {
            AdLogger.warnWithCause("#007 Could not call remote method.", remoteException);
        }
    }
}
