/*
 * Stores the ride being answered as the current question, with no question content, and then sends
 * the user's yes or no answer for that ride.
 */
package ride.question

import app.di2.RideQuestion
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class AnswerRideQuestionUseCase(
    val rideQuestionRepository: RideServiceContract,
    val rideQuestionDataStore: RideQuestionDataStore,
) {
    suspend fun execute(
        rideId: RideId,
        rideStatus: RideStatus,
        response: Boolean,
    ) {
        rideQuestionDataStore.setCurrentQuestion(RideQuestion(rideId = rideId, rideStatus = rideStatus, questionDto = null))

        rideQuestionRepository.answerQuestion(
            rideId = rideId,
            response = response,
        )
    }
}
