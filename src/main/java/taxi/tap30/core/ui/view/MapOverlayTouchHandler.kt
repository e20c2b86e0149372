package taxi.tap30.core.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * Wraps the map and tells whether a finger is on it: true when a touch starts, false when the last
 * finger lifts or the gesture is cancelled. The touches themselves still reach the map.
 */
class MapOverlayTouchHandler @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var touchListener: ((isTouched: Boolean) -> Unit)? = null

    fun setOnTouchListener(listener: (isTouched: Boolean) -> Unit) {
        touchListener = listener
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> touchListener?.invoke(true)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> touchListener?.invoke(false)
        }
        return super.dispatchTouchEvent(ev)
    }
}
