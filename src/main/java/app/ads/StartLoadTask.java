/*
 * Runnable that stores the value returned by c0_2.h().zzb(null) in the loader through c0_2.d. It
 * then takes the loader's object through c0_2.e and calls zza on it with a success task and a
 * failure task.
 */
package app.ads;

import mo.JsonObject2;

public final class StartLoadTask implements Runnable {

  public final com.google.android.gms.internal.ads.c0_2 loader;
  public final JsonObject2 callback;
  public final String key;

  public StartLoadTask(com.google.android.gms.internal.ads.c0_2 loader, JsonObject2 callback, String key) {
    this.loader = loader;
    this.callback = callback;
    this.key = key;
  }

  @Override
  public final void run() {
    com.google.android.gms.internal.ads.c0_2.d(loader, com.google.android.gms.internal.ads.c0_2.h().zzb(null));
    // Both tasks receive this instance, which gives them its loader, callback and key fields.
    com.google.android.gms.internal.ads.c0_2.e(loader).zza(new SuccessCallbackTask(this), new FailureCallbackTask(this));
  }
}
