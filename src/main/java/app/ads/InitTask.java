/*
 * Runnable that stores the result of n1_2.zzam(context) into the owner through n1_2.b. It then
 * wakes every thread waiting on the lock object that n1_2.a(owner) returns.
 */
package app.ads;

import android.content.Context;

public final class InitTask implements Runnable {

  public final Context context;
  public final com.google.android.gms.internal.ads.n1_2 owner;

  public InitTask(com.google.android.gms.internal.ads.n1_2 owner, Context ctx) {
    this.owner = owner;
    context = ctx;
  }

  @Override
  public final void run() {
    // notifyAll throws IllegalMonitorStateException unless the caller holds this same object's
    // monitor, so the store and the wake-up share one synchronized block.
    synchronized (com.google.android.gms.internal.ads.n1_2.a(owner)) {
      com.google.android.gms.internal.ads.n1_2.b(owner, com.google.android.gms.internal.ads.n1_2.zzam(context));
      com.google.android.gms.internal.ads.n1_2.a(owner).notifyAll();
    }
  }
}
