package ride.question

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.feature.ride.RideQuestionDto

/**
 * The question the server asks the passenger about a ride, and the passenger's answer to it.
 */
interface RideServiceContract {
    suspend fun answerQuestion(rideId: RideId, response: Boolean)

    /** Null when there is nothing to ask. */
    suspend fun getRideQuestion(rideId: RideId): RideQuestionDto?
}
