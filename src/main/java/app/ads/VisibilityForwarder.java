/*
 * Forwards visibility changes to the stored cd_2 object, calling the static cd_2.f when it becomes
 * visible and cd_2.e when it is hidden.
 */
package app.ads;

import com.google.android.gms.internal.ads.cd_2;

public final class VisibilityForwarder implements VisibilityListener2 {
	public final cd_2 webView;

	public VisibilityForwarder(cd_2 webView) {
		this.webView = webView;
	}

	@Override
	public final void onVisibilityChanged(boolean visible) {
		if (visible) {
			cd_2.f(this.webView);
		} else {
			cd_2.e(this.webView);
		}
	}
}
