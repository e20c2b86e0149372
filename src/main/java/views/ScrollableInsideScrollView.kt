package views

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets this focused view scroll its own content inside a surrounding scroll view: while it has
 * focus the parent is told not to take the gesture, and the end of the gesture hands it back.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.scrollableInsideScrollView() {
    setOnTouchListener { v, event ->
        if (v.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    v.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        false
    }
}
