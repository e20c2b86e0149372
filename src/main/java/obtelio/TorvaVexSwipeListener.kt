/*
 * Turns vertical flings into swipe-up or swipe-down callbacks for a GestureDetector, and returns
 * the callback's result as whether the fling was consumed.
 */
package obtelio

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

class TorvaVexSwipeListener(
    private val swipeUp: () -> Boolean,
    private val swipeDown: () -> Boolean,
) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float,
    ): Boolean {
        // A null event counts as coordinate 0, so a fling with no start event is measured from the
        // origin.
        val diffX = (e2?.x ?: 0f) - (e1?.x ?: 0f)
        val diffY = (e2?.y ?: 0f) - (e1?.y ?: 0f)

        return when {
            // Example: diffX 50, diffY -250 and velocityY -400 pass all three tests and call
            // swipeUp, because negative y points upward in view coordinates.
            abs(diffX) < abs(diffY) && diffY < -200 && abs(velocityY) > 100 -> {
                // Swipe up
                swipeUp.invoke()
            }

            abs(diffX) < abs(diffY) && diffY > 200 && abs(velocityY) > 100 -> {
                // Swipe down
                swipeDown.invoke()
            }

            else -> false
        }
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return false
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        return false
    }
}
