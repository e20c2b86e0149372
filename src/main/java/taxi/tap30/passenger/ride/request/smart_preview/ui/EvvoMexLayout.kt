/*
 * Watches each gesture heading to the child views and calls one registered callback whenever the
 * finger moves above its down point, while leaving interception to LinearLayout so children still
 * get the gesture.
 */
package taxi.tap30.passenger.ride.request.smart_preview.ui

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class EvvoMexLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private var touchStartY: Float = 0.0f
    private var onScrollUpListener: (() -> Unit)? = null

    // Notifies the listener while the finger moves above the point where the touch started.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> touchStartY = ev.y
            MotionEvent.ACTION_MOVE -> {
                // Y grows downward: down at 500 then a move at 480 fires, and each further upward
                // move event fires again.
                if (ev.y < touchStartY) {
                    onScrollUpListener?.invoke()
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return super.onTouchEvent(event)
    }


    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun onScrollUp(listener: () -> Unit) {
        onScrollUpListener = listener
    }
}
