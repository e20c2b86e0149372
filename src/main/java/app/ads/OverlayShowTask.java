/*
 * Runnable that first calls AdServices.prepare and then asks OverlayLauncher to show the overlay
 * described by overlayInfo. It uses the value zzzv.b extracts from the overlay and passes true as
 * the last argument.
 */
package app.ads;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzzv;

import ia.AdServices;
import ka.OverlayLauncher;

public final class OverlayShowTask implements Runnable {

  public final zzzv overlay;
  public final AdOverlayInfoParcel overlayInfo;

  public OverlayShowTask(zzzv overlay, AdOverlayInfoParcel overlayInfo) {
    this.overlay = overlay;
    this.overlayInfo = overlayInfo;
  }

  @Override
  public final void run() {
    AdServices.prepare();
    OverlayLauncher.show(zzzv.b(overlay), overlayInfo, true);
  }
}
