/*
 * Marks a ride as urgent, then refreshes the ride status.
 */
package ride

import app.coroutine.AsyncUseCase
import app.pricing2.GetRideStatusV22
import app.remote.RideService

/**
 * Asynchronous use case to submit urgent ride
 */
class SubmitUrgentRideUseCase(
    val rideRepository: RideService,
    private val getRideStatusV22: GetRideStatusV22
) : AsyncUseCase<UrgentRideInput, Unit>() {
    override suspend fun coroutine(input: UrgentRideInput) {
        rideRepository.makeUrgentRide(input.rideId.id)
        // Runs only after makeUrgentRide returns, so the refresh comes after the urgent request;
        // priceChange is not read here.
        getRideStatusV22.coroutine(Unit)
    }
}
