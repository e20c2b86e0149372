/*
 * Clears the stored ride rating list; the argument is ignored.
 */
package ride

import app.remote.RideService

class ClearRideRatingUseCase(val rideRepository: RideService) {
    fun execute(v: Void?) {
        rideRepository.clearRideRatingList()
    }
}
