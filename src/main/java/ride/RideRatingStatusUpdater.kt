/*
 * Stores the app-rating status flag; a null argument throws.
 */
package ride

import app.remote.RideService

class RideRatingStatusUpdater(
    private val rideRepository: RideService
) {
    fun execute(rate: Boolean?) {
        rideRepository.appRatingStatus = rate!!
    }
}
