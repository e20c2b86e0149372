/*
 * Runnable that, while holding the manager's zzbzh lock, passes k_2.b, the manager's zzbzr and the
 * latch to e_2.zza, and hands the outcome to k_2.c.
 */
package app.ads;

import com.google.android.gms.ads.internal.e_2;
import com.google.android.gms.internal.ads.k_2;
import java.util.concurrent.CountDownLatch;

public final class LatchRunnable implements Runnable {
	public final CountDownLatch latch;
	public final k_2 manager;

	public LatchRunnable(k_2 manager, CountDownLatch countDownLatch) {
		this.manager = manager;
		this.latch = countDownLatch;
	}

	@Override
	public final void run() {
		// Holding zzbzh puts the read of zzbzr and the update through k_2.c under the same lock as
		// any other code that synchronizes on it.
		synchronized (this.manager.zzbzh) {
			k_2.c(this.manager, e_2.zza(k_2.b(this.manager), this.manager.zzbzr, this.latch));
			return;
		}
	}
}
