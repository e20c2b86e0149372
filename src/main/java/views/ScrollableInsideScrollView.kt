package views

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Lets this focused view scroll its own content inside a surrounding scroll view: while it has
 * focus the parent is told not to take the gesture, and a scroll event hands it back.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.scrollableInsideScrollView() {
    setOnTouchListener { v, event ->
        if (v.hasFocus()) {
            v.parent.requestDisallowInterceptTouchEvent(true)
            if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_SCROLL) {
                v.parent.requestDisallowInterceptTouchEvent(false)
                return@setOnTouchListener true
            }
        }
        false
    }
}
