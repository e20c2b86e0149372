/*
 * Sends a ride's new destinations, return flag and optional waiting time to the ride service. It
 * then publishes the returned ride through the ride setter, keeping the driver location from the
 * ride passed in.
 */
package app.pricing

import app.remote.RideService
import app.ride.observers.RideSetter
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride

class UpdateRideSettingUseCase(
    private val rideRepository: RideService,
    private val setRideUseCase: RideSetter,
) {
    suspend fun execute(
        ride: Ride,
        destinations: List<Place>,
        hasReturn: Boolean,
        waitingTime: Int? = null,
    ) {
        // Keep the driver's last known location from the current ride
        val updatedRide = rideRepository.updateWelbeNia(
            ride.id.id,
            destinations,
            hasReturn,
            waitingTime
        ).run {
            // If the returned ride has no driver, driver stays null. Otherwise its location
            // becomes the old ride's, or null if that ride had no driver.
            copy(
                driver = driver?.copy(
                    location = ride.driver?.location
                )
            )
        }
        // Runs only after the update returns; if the update throws, nothing is set.
        setRideUseCase.setRide(updatedRide)
    }
}
