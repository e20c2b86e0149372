/*
 * Exposes the device's build ID, model name and OS release string from Android's Build constants.
 */
package analytics6;

import android.os.Build;

public class BuildInfo {

	public String getBuildId() {
		return Build.ID;
	}

	public String getModel() {
		return Build.MODEL;
	}

	public String getRelease() {
		return Build.VERSION.RELEASE;
	}

}
