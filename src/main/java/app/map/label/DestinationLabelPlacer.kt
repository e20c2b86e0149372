package app.map.label

import app.map3.AbstractMapController
import app.mapobject.CustomViewHolder
import androidx.core.view.ViewCompat
import com.zalrerex.cartographer.LatLng

class DestinationLabelPlacer(
    private val latLng: LatLng,
    private val holder: CustomViewHolder,
    private val labelAttributes: RideMapPresenter.TimeLabelAttributes,
    private val labelType: RideMapPresenter.LabelType,
    private val presenter: RideMapPresenter,
) : Function1<AbstractMapController, Unit> {
    /**
     * Positions the provided custom view for a map location, attaches it to the map if needed,
     * and records the view as the presenter's origin or destination attachment.
     *
     * @param map The map controller whose projection and attach operations will be used to place and show the label.
     * @return Unit This function performs side effects and does not produce a value.
     */
    override fun invoke(map: AbstractMapController): Unit {
        val point = map.projectionHandler.toScreenLocation(latLng)
        val view = holder.customView
        val latLng = latLng
        val isLaidOut = ViewCompat.isLaidOut(view)
        // Positions immediately only when the view is laid out with no pending request; otherwise
        // it waits for the next layout with the same point and coordinates.
        if (isLaidOut && !view.isLayoutRequested) {
            presenter.positionTimeLabel(view, point, view.measuredWidth, view.measuredHeight)
            labelAttributes.timeLabelPoint = latLng
            labelAttributes.timeLabelWidth = view.measuredWidth
            labelAttributes.timeLabelHeight = view.measuredHeight
        } else {
            view.addOnLayoutChangeListener(
                DestinationLabelLayoutListener(
                    presenter,
                    point,
                    labelAttributes,
                    latLng
                )
            )
        }
        // Attaches only once per attributes object; unlike the time label, an attached holder is
        // not detached and reattached.
        if (!labelAttributes.mapLabelAttached) {
            map.attach(holder)
            labelAttributes.mapLabelAttached = true
        }

        // The slot follows labelType: OriginLabel is stored in originAttachedLabel, and any other
        // type in destinationAttachedLabel.
        if (labelType == RideMapPresenter.LabelType.OriginLabel) {
            presenter.originAttachedLabel = holder to labelType
        } else {
            presenter.destinationAttachedLabel = holder to labelType
        }
    }
}
