/*
 * Keeps the latest ride request in memory for the ride-request data store. Each set replaces it,
 * and logout clears it to null. Route updates leave the stored request unchanged.
 */
package app.di2

import riderequest.RideRequestDataStore
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

class RideRequestHolder : RideRequestDataStore {
    private var rideRequest: TokenizedRequestRideRequestDto? = null
    override val latestRideRequest: TokenizedRequestRideRequestDto?
        get() = rideRequest

    override fun setRideRequest(rideRequest: TokenizedRequestRideRequestDto) {
        this.rideRequest = rideRequest
    }

    override fun updateRideRequest(origin: Place, destinations: List<Place>) {
        // Intentionally a no-op.
    }

    override fun userLoggedOut() {
        rideRequest = null
    }
}
