/*
 * g2_2 implementation whose success path casts the delivered object to q2_2 and registers the
 * stored name and callback on it through zzb; failures passed to zzb are ignored.
 */
package app.ads;

import callbacks.Callback;
import com.google.android.gms.internal.ads.g2_2;
import com.google.android.gms.internal.ads.q2_2;
import com.google.android.gms.internal.ads.r_2;

public final class ResponseHandler implements g2_2 {
	public final String name;

	public final Callback callback;

	public ResponseHandler(r_2 owner, String name, Callback callback) {
		this.name = name;
		this.callback = callback;
	}

	@Override
	public final void zzb(Throwable throwable) {}

	@Override
	public final void zzh(Object object) {
		((q2_2) object).zzb(this.name, this.callback);
	}
}
