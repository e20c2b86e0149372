/*
 * ConstraintLayout that runs every intercepted touch through a GestureDetector built from a swipe
 * listener. setDetector must be called before the first touch, or the lateinit field throws.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import obtelio.TorvaVexSwipeListener

class TorvaVexGestureDetectorConstraintLayout(context: Context, attr: AttributeSet? = null) :
    ConstraintLayout(context, attr) {

    lateinit var detector: GestureDetector

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When the detector returns true, the layout takes the gesture from its children.
        return detector.onTouchEvent(ev)
    }

    fun setDetector(detector: TorvaVexSwipeListener) {
        this.detector = GestureDetector(context, detector)
    }
}
