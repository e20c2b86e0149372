/*
 * Fetches the driver's profile picture for a ride by unwrapping its id.
 */
package ride

import app.remote.RideService
import taxi.tap30.passenger.domain.entity.RideId

class DriverPictureFetcher(private val rideRepository: RideService) {
    suspend fun getDriverPicture(rideId: RideId) = rideRepository.getDriverProfilePicture(rideId.id)
}
