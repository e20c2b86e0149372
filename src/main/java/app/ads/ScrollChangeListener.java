/*
 * Scroll listener that calls n_2.b with the owner, the held weak reference and true on every
 * scroll change in the observed view tree. Because the reference is weak, its target can be
 * garbage-collected while this listener stays registered.
 */
package app.ads;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {

  public final com.google.android.gms.internal.ads.n_2 owner;
  public final WeakReference viewRef;

  public ScrollChangeListener(com.google.android.gms.internal.ads.n_2 owner, WeakReference weakReference) {
    this.owner = owner;
    viewRef = weakReference;
  }

  @Override
  public final void onScrollChanged() {
    com.google.android.gms.internal.ads.n_2.b(owner, viewRef, true);
  }
}
