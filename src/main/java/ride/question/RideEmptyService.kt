package ride.question

import kotlinx.coroutines.flow.Flow

/**
 * Keeps the passenger's latest answer to a ride question, so the notification, the question view
 * and the receiver of the notification's buttons all see the same answer.
 */
interface RideEmptyService {
    fun clear()

    fun isResponseSend(): Flow<RideQuestionResponse>

    fun updateResponse(value: RideQuestionResponse)
}
