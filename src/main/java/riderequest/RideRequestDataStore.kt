/*
 * Contract for holding one ride request whose places can be replaced; latestRideRequest is
 * nullable, so readers must handle its absence.
 */
package riderequest

import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/** Keeps the passenger's latest ride request. */
interface RideRequestDataStore {
    val latestRideRequest: TokenizedRequestRideRequestDto?

    fun setRideRequest(rideRequest: TokenizedRequestRideRequestDto)

    fun updateRideRequest(origin: Place, destinations: List<Place>)

    fun userLoggedOut()
}
