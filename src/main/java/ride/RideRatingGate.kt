/*
 * Decides, after a ride is rated, whether to return true, using a list of collected rates kept in
 * the ride service.
 */
package ride

import app.queries.IntegerPairQuery
import app.remote.RideService

class RideRatingGate(
    private val rideRepository: RideService,
    private val rideRatingInfoDataStore: IntegerPairQuery
) {
    fun execute(rating: Int?): Boolean {
        if (!rideRepository.appRatingStatus) return false
        val (rateList, info) = rideRepository.rideRateList to rideRatingInfoDataStore.get().blockingGet()

        // A rating below info.second resets the list. Otherwise rates are collected until the list
        // size plus one reaches info.first: with first 3, the third qualifying rating returns true
        // and clears the list.
        return when {
            rating!! < info.second!! -> rideRepository.clearRideRatingList().run { false }
            rateList.size + 1 < info.first!! -> rideRepository.addRideRate(rating).subscribe().run { false }
            else -> rideRepository.clearRideRatingList().run { true }
        }
    }
}
