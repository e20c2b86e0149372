package app.map.label

import app.map3.AbstractMapController
import androidx.core.view.ViewCompat
import com.zalrerex.cartographer.LatLng

class TimeLabelPlacer(
    private val latLng: LatLng,
    private val presenter: RideMapPresenter
) : Function1<AbstractMapController, Unit> {

    /**
     * Positions the presenter's time label for a computed map location and ensures it is attached to the map.
     *
     * @param map The map controller whose map contains the presenter's self map label.
     * @return Unit Nothing.
     */
    override fun invoke(map: AbstractMapController): Unit {
        // The screen point is computed now; if layout is deferred, the listener still positions
        // the label with this point.
        val point = map.projectionHandler.toScreenLocation(latLng)
        val view = presenter
            .selfMapLabel
            .customView
        val latLng = latLng
        val isLaidOut = ViewCompat.isLaidOut(view)
        // A pending layout request means the measured size may be stale, so that case waits for
        // the next layout like an unlaid-out view.
        if (isLaidOut && !view.isLayoutRequested) {

            presenter.positionTimeLabel(view, point, view.measuredWidth, view.measuredHeight)
            presenter
                .selfLabelAttributes
                .timeLabelPoint = latLng

            presenter
                .selfLabelAttributes
                .timeLabelWidth = view.measuredWidth

            presenter
                .selfLabelAttributes
                .timeLabelHeight = view.measuredHeight
        } else {
            view.addOnLayoutChangeListener(TimeLabelLayoutListener(presenter, point, latLng))
        }
        presenter.timeLabel = presenter.selfMapLabel
        // Detaching first means the label is never attached twice, even when it is already on the
        // map.
        map.detach(presenter.selfMapLabel)
        map.attach(presenter.selfMapLabel)
        presenter
            .selfLabelAttributes
            .mapLabelAttached = true
    }
}
