/*
 * Global-layout listener that relays each layout pass on a view's tree observer to a weakly held
 * listener. onAttached adds this object to a given observer and onDetached removes it through the
 * shared view utilities. Once the wrapped listener has been collected, the next layout pass calls
 * detach instead of forwarding.
 */
package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

@KeepAnnotation
public final class WeakGlobalLayoutListener extends ViewObserverBinder implements ViewTreeObserver.OnGlobalLayoutListener {
    // Held weakly so the wrapped listener can be collected; once it is gone this binder detaches itself.
    public final WeakReference<ViewTreeObserver.OnGlobalLayoutListener> listenerRef;

    public WeakGlobalLayoutListener(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        super(view);
        this.listenerRef = new WeakReference<ViewTreeObserver.OnGlobalLayoutListener>(listener);
    }

    @Override
    public final void onAttached(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(this);
    }

    @Override
    public final void onDetached(ViewTreeObserver observer) {
        ia.ServiceLocator.getViewUtils().removeGlobalLayoutListener(observer, this);
    }

    @Override
    public final void onGlobalLayout() {
        // The reference is read once into a local so the null check and the call see the same
        // object.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = this.listenerRef.get();
        if (onGlobalLayoutListener != null) {
            onGlobalLayoutListener.onGlobalLayout();
            return;
        }
        // Reached only when the listener is gone, so no further layout passes are delivered to a
        // dead target.
        detach();
    }
}
