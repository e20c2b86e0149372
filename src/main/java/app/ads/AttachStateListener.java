/*
 * Waits for a view to be attached to a window, then passes the owner, that view, the stored
 * callback and the constant 10 to the static r2_2.c; detach events do nothing.
 */
package app.ads;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final com.google.android.gms.internal.ads.r2_2 owner;
    public final AttachCallback listener;

    public AttachStateListener(com.google.android.gms.internal.ads.r2_2 owner, AttachCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        com.google.android.gms.internal.ads.r2_2.c(this.owner, view, this.listener, 10);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
