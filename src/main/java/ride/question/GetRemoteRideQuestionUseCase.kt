/*
 * Fetches a ride's question remotely and returns it as a one-item flow tagged FINISHED. The
 * request runs when execute is called, not when the flow is collected.
 */
package ride.question

import app.di2.RideQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class GetRemoteRideQuestionUseCase(private val rideQuestionRepository: RideServiceContract) {
    suspend fun execute(rideId: RideId): Flow<RideQuestion> {
        val remoteQuestion = rideQuestionRepository.getRideQuestion(rideId)
        return flowOf(RideQuestion(rideId, RideStatus.FINISHED, remoteQuestion))
    }
}
