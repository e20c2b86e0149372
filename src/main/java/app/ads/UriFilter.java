/*
 * UrlMatcher that accepts a b3_2 response when the stored cl_2 handler's zzf returns true for that
 * response's uri.
 */
package app.ads;

import com.google.android.gms.internal.ads.b3_2;
import com.google.android.gms.internal.ads.cl_2;

public final class UriFilter implements UrlMatcher {
	public final cl_2 clickHandler;

	public UriFilter(cl_2 clickHandler) {
		this.clickHandler = clickHandler;
	}

	@Override
	public final boolean accepts(b3_2 response) {
		return this.clickHandler.zzf(response.uri);
	}
}
