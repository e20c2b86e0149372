/*
 * Holds at most one ride question in memory. Lookups by ride id return it only for the matching
 * ride, while the flow emits every non-null question that is set.
 */
package ride.question

import app.di2.RideQuestion
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.RideId

class RideQuestionDataStore {
    private val questionState = MutableStateFlow<RideQuestion?>(null)

    fun getCurrentQuestion(rideId: RideId): RideQuestion? {
        val currentValue = questionState.value
        // A question stored for another ride reads as absent, so a ride switch leads to a fresh
        // fetch upstream.
        return if (currentValue != null && currentValue.rideId == rideId) {
            currentValue
        } else {
            null
        }
    }

    fun getQuestionFlow(): Flow<RideQuestion> {
        return questionState.filterNotNull()
    }

    fun setCurrentQuestion(question: RideQuestion?) {
        questionState.value = question
    }

}
