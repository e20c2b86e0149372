/*
 * Handles a chosen DalraTo suggestion. It converts the suggestion's origin and destination
 * locations to LatLng and stores the origin as the screen's selected origin. It then selects that
 * origin, not from the current location, and passes the destination as pending.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.evvomex.DalraToInfo
import taxi.tap30.passenger.domain.entity.toLatLng

internal class DalraToSelectedHandler(
    private val screen: RideRequestScreen,
) : (DalraToInfo) -> Unit {
    override fun invoke(info: DalraToInfo) {
        val destination = info.destination.location.toLatLng()
        val origin = info.origin.location.toLatLng()
        screen.selectedOrigin = origin
        screen.selectOrigin(
            latLng = info.origin.location.toLatLng(),
            fromCurrentLocation = false,
            pendingDestination = destination,
        )
    }
}
