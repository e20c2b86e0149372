/*
 * Reports the active network through the system ConnectivityManager, classifying it as none, Wi-Fi
 * or mobile and telling whether it is connected.
 */
package analytics6;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkStatus {
	public final ConnectivityManager connectivityManager;

	public NetworkStatus(Context context) {
		this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
	}

	public enum ConnectionType {
		NONE,
		MOBILE,
		WIFI,
	}

	public ConnectionType getType() {
		final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// A null active network means there is no default network at all.
		if (info == null) {
			return ConnectionType.NONE;
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return ConnectionType.WIFI;
		} else {
			// Any active network that is not Wi-Fi, such as Ethernet, is reported as MOBILE.
			return ConnectionType.MOBILE;
		}
	}

	/**
	 * it's true where we have connection, active internet data connection
	 */
	public boolean isConnected() {
		final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		// Unlike getType, this also checks the connection state, so a network that exists but is
		// not yet connected gives false.
		return info != null && info.isConnected();
	}
}
