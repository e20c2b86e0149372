package app.map.label

import android.graphics.Point
import android.view.View
import com.zalrerex.cartographer.LatLng

/**
 * One-shot listener that writes into the attributes object it is given rather than the presenter's
 * selfLabelAttributes.
 */
class DestinationLabelLayoutListener(
    private val presenter: RideMapPresenter,
    private val point: Point,
    private val labelAttributes: RideMapPresenter.TimeLabelAttributes,
    private val latLng: LatLng
) : View.OnLayoutChangeListener {
    /**
     * Position the label and update the provided label attributes after the view's layout changes.
     *
     * Removes this listener from the view, positions the view at the configured point, and updates
     * the label attributes' point, width and height based on the view's measured size.
     *
     * @param view The view whose layout changed
     */
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removed first so later layout passes do not reposition the label again.
        view.removeOnLayoutChangeListener(this)
        presenter.positionTimeLabel(view, point, view.measuredWidth, view.measuredHeight)
        labelAttributes.timeLabelPoint = latLng
        labelAttributes.timeLabelWidth = view.measuredWidth
        labelAttributes.timeLabelHeight = view.measuredHeight
    }
}
