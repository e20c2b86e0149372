/*
 * Supplies advertising data as pending results. forPackage completes at once with the string it
 * was given. getAdvertisingInfo returns a fresh pending result and hands it to an
 * AdvertisingInfoTask on the background executor, but only when ContextChecks accepts the context.
 */
package app.ads;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

@KeepAnnotation
public final class AdvertisingInfoProvider implements InfoProvider {

  @Override
  public final FutureResult<String> forPackage(String str, PackageInfo info) {
    return FutureUtil.immediate(str);
  }

  @Override
  public final FutureResult<AdvertisingIdClient.Info> getAdvertisingInfo(Context ctx) {
    com.google.android.gms.internal.ads.l2_2<AdvertisingIdClient.Info> pendingResult =
        new com.google.android.gms.internal.ads.l2_2<>();
    AdsEnvironment.initialize();
    // If the context is not supported, nothing here fills the returned result.
    if (ContextChecks.isSupported(ctx)) {
      BackgroundExecutor.execute(new AdvertisingInfoTask(this, ctx, pendingResult));
    }
    return pendingResult;
  }

}
