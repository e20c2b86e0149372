/*
 * Delivers one Request outcome to an xi_2 request and then runs an optional callback. The result
 * is passed to zza or the error to zzb. The request is then tagged as an intermediate response or
 * closed with done.
 */
package app.ads;

import com.google.android.gms.internal.ads.xi_2;

public final class ResponseDeliveryTask implements Runnable {
	public final xi_2 request;

	public final Request response;

	public final Runnable callback;

	public ResponseDeliveryTask(ResponseSource responseSource, xi_2 request, Request response, Runnable callback) {
		this.request = request;
		this.response = response;
		this.callback = callback;
	}

	@Override
	public final void run() {
		// A cancelled request is finished without delivering its result or error.
		if (this.request.isCanceled()) {
			this.request.c("canceled-at-delivery");
			return;
		}
		// The error takes precedence: the result is delivered only when error is null.
		if (this.response.error == null) {
			this.request.zza(this.response.result);
		} else {
			this.request.zzb(this.response.error);
		}
		// Intermediate responses are tagged through zzb instead of c, so within this task c runs
		// only for cancelled or final responses.
		if (this.response.intermediate) {
			this.request.zzb("intermediate-response");
		} else {
			this.request.c("done");
		}
		// The callback runs after delivery and never for a cancelled request, because that path
		// returns early.
		Runnable runnable = this.callback;
		if (runnable != null) {
			runnable.run();
		}
	}
}
