package app.map.label

import android.graphics.Point
import android.view.View
import com.zalrerex.cartographer.LatLng

class TimeLabelLayoutListener(
    private val presenter: RideMapPresenter,
    private val point: Point,
    private val latLng: LatLng
) : View.OnLayoutChangeListener {

    /**
     * Runs positioning and stores layout metrics after the time label view is laid out.
     *
     * @param view The view whose layout changed.
     * @param left Current left position of the view.
     * @param top Current top position of the view.
     * @param right Current right position of the view.
     * @param bottom Current bottom position of the view.
     * @param oldLeft Previous left position of the view.
     * @param oldTop Previous top position of the view.
     * @param oldRight Previous right position of the view.
     * @param oldBottom Previous bottom position of the view.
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
        // Removed before any work so this listener runs for one layout pass only; later layouts of
        // the label do not reposition it.
        view.removeOnLayoutChangeListener(this)
        // Runs after layout, so the measured width and height are real values, not the zeros of an
        // unmeasured view.
        presenter.positionTimeLabel(view, point, view.measuredWidth, view.measuredHeight)
        // Point, width and height are recorded right after positioning so the stored attributes
        // match the placement just made.
        presenter
            .selfLabelAttributes
            .timeLabelPoint = latLng

        presenter
            .selfLabelAttributes
            .timeLabelWidth = view.measuredWidth

        presenter
            .selfLabelAttributes
            .timeLabelHeight = view.measuredHeight
    }
}
