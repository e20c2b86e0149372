/*
 * Nested scroll view whose interception of touch gestures can be switched off. A caller feeds
 * motion events to onEventChanged, which turns interception off on ACTION_DOWN and back on at
 * ACTION_UP, and onInterceptTouchEvent checks that flag.
 */
package taxi.tap30.core.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class LockableScrollView extends NestedScrollView {
    /**
     * Starts true, so the view behaves like a plain NestedScrollView until onEventChanged receives
     * a down event.
     */
    public boolean scrollEnabled = true;

    public LockableScrollView(Context context) {
        super(context);
    }

    public LockableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * DOWN locks scrolling and UP unlocks it; CANCEL is not handled, so a
     * cancelled gesture leaves scrolling locked.
     */
    public void onEventChanged(MotionEvent motionEvent) {
        // Other actions, such as MOVE, leave the flag as it is.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            this.scrollEnabled = false;
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            this.scrollEnabled = true;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        // When disabled, the view never takes a gesture away from its children. It only stops
        // interception; touches sent directly to this view are still handled by its own
        // onTouchEvent.
        if (this.scrollEnabled) {
            return super.onInterceptTouchEvent(motionEvent);
        }
        return false;
    }
}
