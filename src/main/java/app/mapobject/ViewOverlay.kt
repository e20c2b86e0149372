/*
 * Wraps an Android view that is added to or removed from a map overlay container, and positioned,
 * faded or hidden on request.
 */
package app.mapobject

import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import com.zalrerex.cartographer.CartographerOverlayView

class ViewOverlay(private val view: View) {
    fun addTo(overlayView: CartographerOverlayView) {
        // Wrap-content margin params are set before adding, so the view sizes itself to its
        // content.
        view.layoutParams =
            ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        overlayView.addView(view)
    }

    fun removeFrom(overlayView: CartographerOverlayView) {
        overlayView.removeView(view)
    }

    fun setAlpha(alpha: Float) {
        view.alpha = alpha;
    }

    // Centres the view on the given screen point.
    fun setPosition(point: Point) {
        // Example: a 100x40 view at point (200, 300) gets translation (150, 280), putting its
        // centre on the point. Before layout, width and height are 0, so the top-left corner lands
        // there instead.
        val offset = Point(point.x - view.width / 2, point.y - view.height / 2);
        view.translationX = (offset.x).toFloat()
        view.translationY = (offset.y).toFloat()
    }

    fun setVisibility(visibility: Int) {
        view.visibility = visibility
    }
}
