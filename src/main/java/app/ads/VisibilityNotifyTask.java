/*
 * Runnable that sends a windowVisibilityChanged event to the given zzapi. The event carries one
 * isVisible key whose value is the flag as text, "true" or "false".
 */
package app.ads;

import com.google.android.gms.internal.ads.zzapi;

public final class VisibilityNotifyTask implements Runnable {

  public final boolean visible;
  public final zzapi webView;

  public VisibilityNotifyTask(zzapi webView, boolean visible) {
    this.webView = webView;
    this.visible = visible;
  }

  @Override
  public final void run() {
    zzapi.a(webView, "windowVisibilityChanged", new String[]{"isVisible", String.valueOf(visible)});
  }

}
