/*
 * Keeps the latest ride question response in a state flow that starts empty, so observers receive
 * nothing until updateResponse or clear sets a value.
 */
package ride.question

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class ResponseStoreImpl : RideEmptyService {

    private val state = MutableStateFlow<RideQuestionResponse?>(null)

    override fun clear() {
        // Resets to a fixed false response instead of null, so observers still get an emission.
        state.value =
            RideQuestionResponse(false, RideId("1"), RideStatus.FINDING_DRIVER)
    }

    override fun isResponseSend(): Flow<RideQuestionResponse> {
        return state.filterNotNull()
    }

    override fun updateResponse(value: RideQuestionResponse) {
        state.value = value
    }
}
