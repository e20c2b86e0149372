/*
 * Turns the ride stream into a stream of ride questions. A lookup runs only when the ride's status
 * changes. It reuses the stored question if that question matches the new status; otherwise it
 * fetches a fresh one and caches it in the data store.
 */
package ride.question

import app.di2.RideQuestion
import app.ride.observers.RideSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class GetAndStoreQuestionUseCase(
    private val rideQuestionRepository: RideServiceContract,
    private val rideQuestionDataStore: RideQuestionDataStore,
    private val rideUseCase: RideSource
) {
    suspend fun execute(): Flow<RideQuestion?> {
        return rideUseCase.ride
            .filterNotNull()
            .distinctUntilChangedBy { it.status }
            .map { ride ->
                val current = rideQuestionDataStore.getCurrentQuestion(ride.id)
                // The stored question is reused while it belongs to the ride's current status
                if (current?.rideStatus == ride.status) {
                    rideQuestionDataStore.getCurrentQuestion(ride.id)
                } else {
                    val remoteQuestion = rideQuestionRepository.getRideQuestion(ride.id)
                    // The question is stored even when the remote body is null, so the next lookup
                    // for this status reuses it.
                    RideQuestion(ride.id, ride.status, remoteQuestion).also { question ->
                        rideQuestionDataStore.setCurrentQuestion(question)
                    }
                }
            }
    }
}
