package app.pricing2

import app.di2.RideRequestRepository
import taxi.tap30.passenger.domain.entity.Ride

/**
 * Closes a ride that reached an end status (finished, canceled, driver not found): the ride
 * request that was kept in flight is let go, so nothing reads it as the current one any more.
 */
class RideFinisher(private val rideRequestRepository: RideRequestRepository) {

    @Suppress("UNUSED_PARAMETER")
    fun execute(ride: Ride) {
        rideRequestRepository.clearRideRequest()
    }
}
