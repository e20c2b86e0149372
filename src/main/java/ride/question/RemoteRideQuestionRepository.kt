/*
 * Adapts the ride API service to RideServiceContract. It sends a yes or no answer for a ride and
 * reads the question out of the response envelope, where the question may be absent.
 */
package ride.question

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.feature.ride.RideQuestionDto
import taxi.tap30.passenger.feature.ride.SubmitRideQuestion

class RemoteRideQuestionRepository(private val rideQuestionApi: RideApiService) : RideServiceContract {
    override suspend fun answerQuestion(rideId: RideId, answer: Boolean) {
        rideQuestionApi.sendGallaRoQuestion(rideId.id, SubmitRideQuestion(answer))
    }

    override suspend fun getRideQuestion(rideId: RideId): RideQuestionDto? {
        return rideQuestionApi.getGallaRoQuestion(rideId.id).data.question
    }

}
