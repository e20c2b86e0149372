/*
 * Runnable that calls zzkq, zzkp and zzcs, in that order, on the object returned by ph_2.b when it
 * is non-null, then passes null to ph_2.a for the same listener.
 */
package app.ads;

import com.google.android.gms.internal.ads.ph_2;

public final class DestroyTask implements Runnable {
	public final ph_2 internalAdListener;

	public DestroyTask(ph_2 internalAdListener) {
		this.internalAdListener = internalAdListener;
	}

	@Override
	public final void run() {
		if (ph_2.b(this.internalAdListener) != null) {
			ph_2.b(this.internalAdListener).zzkq();
			ph_2.b(this.internalAdListener).zzkp();
			ph_2.b(this.internalAdListener).zzcs();
		}
		// This runs whether or not the object was present.
		ph_2.a(this.internalAdListener, null);
	}
}
