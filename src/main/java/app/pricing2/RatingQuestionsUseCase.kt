/*
 * Fetches a ride's rating questions and rating reasons together in one ride-service call, passing
 * the raw id string.
 */
package app.pricing2

import app.remote.RideService
import taxi.tap30.passenger.domain.entity.RatingQuestion
import taxi.tap30.passenger.domain.entity.RatingReason
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Use case for getting rating questions.
 *
 */
class RatingQuestionsUseCase(private val rideRepository: RideService) {

    suspend fun execute(rideId: RideId): Pair<List<RatingQuestion>, List<RatingReason>> {
        return rideRepository.getRatingQuestionsAndReasons(rideId.id)
    }
}
