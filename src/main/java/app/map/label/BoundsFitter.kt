/*
 * Moves the map camera to a bounds value unless it equals the presenter's current bounds, and
 * keeps fit state on the presenter between calls.
 */
package app.map.label

import app.map3.AbstractMapController
import app.map4.MapController
import com.zalrerex.cartographer.LatLngBounds
import taxi.tap30.passenger.domain.entity.RideStatus

class BoundsFitter(
    private val bounds: LatLngBounds,
    private val presenter: RideMapPresenter,
    private val zoomCallback: Function1<Float, Unit>,
    private val status: RideStatus
) : Function2<MapController, AbstractMapController, Unit> {
    override fun invoke(deferred: MapController, map: AbstractMapController) {
        if (bounds == presenter.bounds) return
        presenter.bounds = bounds

        if (!presenter.hasPendingFit)
            presenter.moveCameraToBounds(bounds, map, zoomCallback)

        val ride = presenter.lastStatus == status

        // Runs when at least 10000 ms have passed since the last recorded map touch, or when the
        // presenter's last status differs from this one; a touch 4000 ms ago with the same status
        // skips it.
        if (System.currentTimeMillis() - presenter.lastMapTouchTime >= 10000L ||
            !ride
        ) {

            presenter.updateLastMapTouch()
            if (presenter.hasPendingFit)
                presenter.moveCameraToBounds(bounds, map, zoomCallback)

            presenter.hasPendingFit = true
        }
    }
}
