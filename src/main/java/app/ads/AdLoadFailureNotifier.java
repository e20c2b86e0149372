/*
 * Runnable that reports one stored load failure to the loader's listener, converting the failure
 * to the listener's error type first.
 */
package app.ads;

import android.os.RemoteException;

import errors.AdFailure;

public final class AdLoadFailureNotifier implements Runnable {
    public final AdLoader owner;
    public final AdFailure error;

    public AdLoadFailureNotifier(AdLoader adLoader, AdFailure adFailure) {
        this.owner = adLoader;
        this.error = adFailure;
    }

    @Override
    public final void run() {
        try {
            AdLoader.getListener(this.owner).onAdFailedToLoad(AdErrorConverter.convert(this.error));
        } catch (RemoteException e) {
            // A failed remote call is logged, not rethrown, so the runnable always ends normally.
            AdLogger.remoteError("#007 Could not call remote method.", e);
        }
    }
}
