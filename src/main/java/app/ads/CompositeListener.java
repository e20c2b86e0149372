/*
 * Forwards overlay shown and hidden events first to the wrapped listener and then to the ad
 * handler; pause and resume are ignored.
 */
package app.ads;

import ka.OverlayListener;

public final class CompositeListener implements OverlayListener {
    public com.google.android.gms.internal.ads.q2_2 adHandler;
    public OverlayListener listener;

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onOverlayShown() {
        // Neither field is null-checked, so both must be set before any shown or hidden event
        // arrives.
        this.listener.onOverlayShown();
        this.adHandler.zzty();
    }

    @Override
    public final void onOverlayHidden() {
        this.listener.onOverlayHidden();
        this.adHandler.zzno();
    }

    public CompositeListener(com.google.android.gms.internal.ads.q2_2 adHandler, OverlayListener listener) {
        this.adHandler = adHandler;
        this.listener = listener;
    }
}
