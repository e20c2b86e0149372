/*
 * Turns raw touch events into left and right callbacks, either by drag distance after a short
 * delay or by a tap on either half of the view. It keeps the touch start point, the time of the
 * last swipe, release or cancel, and whether the current gesture has already swiped. All distances
 * are in raw pixels.
 */
package app.assets

import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

class SwipeDetector(private val onSwipeLeft: () -> Unit, private val onSwipeRight: () -> Unit) : View.OnTouchListener {

    private val swipeThreshold = 90
    private val swipeIntervalMs = 100L
    private val tapSlop = 20

    private var startX = -1f
    private var startY = -1f
    private var touchDownTime: Long = 0
    private var swiped = false

    fun recordPosition(event: MotionEvent) {
        startX = event.x
        startY = event.y
    }

    fun resetTouchTime() {
        touchDownTime = System.currentTimeMillis()
    }

    fun markSwipe(event: MotionEvent) {
        swiped = true
        resetTouchTime()
        recordPosition(event)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            // Returning true on down keeps the later events of the gesture coming to this
            // listener.
            MotionEvent.ACTION_DOWN -> {
                recordPosition(event)
                swiped = false
                return true
            }
            MotionEvent.ACTION_UP -> {
                // A tap without a swipe moves towards the tapped half of the view
                if (!swiped && abs(event.x - startX) < tapSlop && abs(event.y - startY) < tapSlop) {
                    // The half width uses integer division: in a 1080px view, a tap at x 541 goes
                    // right and a tap at 540 goes left.
                    if (event.x > (view.width / 2)) {
                        markSwipe(event)
                        onSwipeRight.invoke()
                    } else {
                        onSwipeLeft.invoke()
                    }
                }
                resetTouchTime()
            }
            MotionEvent.ACTION_MOVE -> {
                val deltaX = event.x - startX
                // Within 100ms of the last swipe, release or cancel, the baseline follows the
                // finger. After that, 90px of horizontal drag fires, for example a start of 100
                // and a current x of 195. markSwipe resets both the point and the time, so one
                // long drag can fire again.
                if (System.currentTimeMillis() - touchDownTime > swipeIntervalMs) {
                    if (deltaX > swipeThreshold) {
                        onSwipeRight.invoke()
                        markSwipe(event)
                    } else if (deltaX < -swipeThreshold) {
                        onSwipeLeft.invoke()
                        markSwipe(event)
                    }
                } else {
                    recordPosition(event)
                }
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> {
                resetTouchTime()
            }
        }
        return false
    }

}
