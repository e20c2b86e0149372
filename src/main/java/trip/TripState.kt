package trip

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.TorvaVexRideRequestDto

/**
 * Requests a ride: from a request already tokenized by a ride preview, or from the passenger's
 * choices, which are priced again first.
 */
interface TripState {
    suspend fun requestRide(tokenizedRequest: TokenizedRequestRideRequestDto): Ride

    suspend fun requestRide(dto: TorvaVexRideRequestDto): Ride
}
