/*
 * Turns a ride into a RideLocationsSelected deep link that carries its origin, destinations,
 * waiting time, return flag and the service of the active ride request. This lets the same
 * locations be selected again.
 */
package app.resources12

import riderequest.GetActiveRideRequestUseCase
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

class DeepLinkFactory(
    private val getActiveRideRequest: GetActiveRideRequestUseCase
) {
    /**
     * klid is passed through as previousError. serviceKeySelected is null when there is no active
     * ride request or it has no service key.
     */
    fun createDeepLink(ride: Ride, klid: String?): DeepLinkDefinition.RideLocationsSelected =
        DeepLinkDefinition.RideLocationsSelected(
            origin = ride.origin.location.toLatLng(),
            destinations = ride.destinations.map { it.location.toLatLng() },
            serviceKeySelected = getActiveRideRequest.getActiveRideRequest()?.serviceKey?.key,
            previousError = klid,
            waitingTime = ride.waitingTime,
            hasReturn = ride.hasReturn
        )
}
