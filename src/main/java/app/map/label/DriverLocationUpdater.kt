package app.map.label

import app.map3.AbstractMapController
import app.map4.MapController
import taxi.tap30.passenger.domain.entity.Ride

class DriverLocationUpdater(
    private val ride: Ride,
    private val presenter: RideMapPresenter,
    private val rideId: String
) : Function2<MapController, AbstractMapController, Unit> {

    /**
     * Updates the presenter's driver marker to reflect the driver's location from the provided ride, using the given map controller and identifier.
     *
     * @param deferred The deferred map controller this update runs on.
     * @param map The abstract map controller used to apply marker updates to the map.
     */
    override fun invoke(deferred: MapController, map: AbstractMapController) {
        // Nothing happens when the ride has no driver or the driver has no location, so the marker
        // keeps its previous position.
        ride.driver?.location?.let { location ->
            presenter.updateDriverLocation(
                controller = map,
                location = location,
                rideId = rideId
            )
        }
    }
}
