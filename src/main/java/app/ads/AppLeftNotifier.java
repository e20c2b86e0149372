/*
 * Runnable that tells the listener taken from an AdLoader that the user left the application, and
 * logs the error instead of throwing when the remote call fails.
 */
package app.ads;

import android.os.RemoteException;

public final class AppLeftNotifier implements Runnable {
	public final AdLoader adListener;

	public AppLeftNotifier(AdLoader adLoader) {
		this.adListener = adLoader;
	}

	@Override
	public final void run() {
		try {
			AdLoader.getListener(this.adListener).onAdLeftApplication();
		} catch (RemoteException e) {
			AdLogger.logError("#007 Could not call remote method.", e);
		}
	}
}
