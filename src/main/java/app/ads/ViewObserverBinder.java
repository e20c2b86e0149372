/*
 * Holds a view weakly and passes that view's live ViewTreeObserver to the subclass hooks on attach
 * and detach. Both calls do nothing once the view has been collected or its observer is no longer
 * alive.
 */
package app.ads;

import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

@KeepAnnotation
public abstract class ViewObserverBinder {
    /**
     * Weak, so this binder does not keep the view from being garbage collected.
     */
    public final WeakReference<View> viewRef;

    public ViewObserverBinder(View view) {
        this.viewRef = new WeakReference(view);
    }

    private final ViewTreeObserver getObserver() {
        View view = (View)this.viewRef.get();
        if (view == null) {
            return null;
        } else {
            ViewTreeObserver observer = view.getViewTreeObserver();
            // A dead observer throws on use, so it is treated as absent.
            return observer != null && observer.isAlive() ? observer : null;
        }
    }

    public final void attach() {
        ViewTreeObserver observer = this.getObserver();
        if (observer != null) {
            this.onAttached(observer);
        }

    }

    public final void detach() {
        ViewTreeObserver observer = this.getObserver();
        if (observer != null) {
            this.onDetached(observer);
        }

    }

    public abstract void onAttached(ViewTreeObserver observer);

    public abstract void onDetached(ViewTreeObserver observer);
}
