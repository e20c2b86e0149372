/*
 * Coordinator layout that blocks touches to its children while Conductor controller changes are
 * running. It counts changes started minus changes completed and intercepts every touch while that
 * count is positive.
 */
package taxi.tap30.passenger.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ChangeHandlerCoordinatorLayout extends CoordinatorLayout implements com.bluelinelabs.conductor.ControllerChangeHandler.ControllerChangeListener {
    // Number of controller changes currently running; touches are intercepted while it is positive.
    public int activeChangeCount;

    public ChangeHandlerCoordinatorLayout(Context context) {
        super(context);
    }

    public ChangeHandlerCoordinatorLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ChangeHandlerCoordinatorLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    /**
     * Each completion must pair with an earlier start; a start without a completion leaves the
     * count above 0, and touches stay blocked.
     */
    @Override
    public void onChangeCompleted(com.bluelinelabs.conductor.Controller to, com.bluelinelabs.conductor.Controller from, boolean isPush, ViewGroup container, com.bluelinelabs.conductor.ControllerChangeHandler handler) {
        this.activeChangeCount--;
    }

    @Override
    public void onChangeStarted(com.bluelinelabs.conductor.Controller to, com.bluelinelabs.conductor.Controller from, boolean isPush, ViewGroup container, com.bluelinelabs.conductor.ControllerChangeHandler handler) {
        // Overlapping changes stack: two starts give 2, and touches resume only after both
        // complete.
        this.activeChangeCount++;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // Returning true takes the gesture from the children; otherwise the coordinator's own
        // interception logic decides.
        return this.activeChangeCount > 0 || super.onInterceptTouchEvent(motionEvent);
    }
}
