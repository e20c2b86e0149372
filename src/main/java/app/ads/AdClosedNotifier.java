/*
 * Runnable that tells the owning loader's listener the ad was closed, logging a RemoteException
 * instead of letting it escape.
 */
package app.ads;

import android.os.RemoteException;

public final class AdClosedNotifier implements Runnable {
    public final AdLoader owner;

    public AdClosedNotifier(AdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            AdLoader.getListener(this.owner).onAdClosed();
        } catch (RemoteException e) {
            AdLogger.log("#007 Could not call remote method.", e);
        }
    }
}
