package app.di2

import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/** Sends ride requests and remembers the one in flight until it is cleared. */
interface RideRequestRepository {
    val activeRideRequest: TokenizedRequestRideRequestDto?

    fun clearRideRequest()

    suspend fun requestRide(dto: TokenizedRequestRideRequestDto): Ride
}
