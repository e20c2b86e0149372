/*
 * Result consumer that casts each result to Payload and passes it to the static ol_2.b, together
 * with the loader, source key, extra object and l2_2 captured at construction.
 */
package app.ads;

import com.google.android.gms.internal.ads.l2_2;
import com.google.android.gms.internal.ads.ol_2;

public final class ResultCallback implements ResultConsumer {
	public final ol_2 loader;
	public final SourceKey source;
	public final Object extra;
	public final l2_2 result;

	public ResultCallback(ol_2 loader, SourceKey source, Object obj, l2_2 result) {
		this.loader = loader;
		this.source = source;
		this.extra = obj;
		this.result = result;
	}

	@Override
	public final void onResult(Object object) {
		// An object that is not a Payload raises ClassCastException here, before ol_2.b is
		// reached.
		Payload payload = (Payload) object;
		ol_2.b(this.loader, this.source, payload, this.extra, this.result);
	}
}
