/*
 * Exposes a ViewHost's view through the oc_2 interface while holding the host only weakly, so the
 * host can still be garbage collected.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.internal.ads.oc_2;

import java.lang.ref.WeakReference;

public final class WeakViewProvider implements oc_2 {
    public WeakReference<ViewHost> viewRef;

    public WeakViewProvider(ViewHost viewHost) {
        this.viewRef = new WeakReference<>(viewHost);
    }

    @Override
    public final View zzgh() {
        // The referent is read once into a local, so the null check and getView see the same
        // object even if the reference is cleared in between.
        ViewHost viewHost = this.viewRef.get();
        if (viewHost != null) {
            return viewHost.getView();
        }
        return null;
    }

    @Override
    public final boolean zzgi() {
        // True once the host has been collected, or if it was null from the start.
        return this.viewRef.get() == null;
    }

    @Override
    public final oc_2 zzgj() {
        // The host may be null here; ViewWrapper receives it as is.
        return new ViewWrapper(this.viewRef.get());
    }
}
