/*
 * Cancels the current ride request through the ride service, unless the ride has already ended
 * with no driver found.
 */
package app.resources12

import app.remote.RideService
import app.ride.observers.RideSource
import app.ride.observers.getRideId
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus

class CancelRideUseCase(
    private val rideRepository: RideService,
    private val getRideUseCase: RideSource
) {
    suspend fun cancel(ride: Ride) {
        if (ride.status == RideStatus.DRIVER_NOT_FOUND) return
        // The id comes from the ride source, not from the passed ride, and `!!` throws if the
        // source has none.
        val rideId = getRideUseCase.getRideId()!!
        rideRepository.cancelRideRequest(rideId)
    }
}
