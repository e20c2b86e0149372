/*
 * Listens for the data store's response-sent flow on an IO coroutine scope and cancels the ride
 * question notification each time a response arrives. Collection starts during construction and
 * runs until destroy cancels the scope.
 */
package ride.question

import app.mapper.NotificationIds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import taxi.tap30.passenger.data.NotificationHelper

/**
 * A handler to perform cleanup tasks based on the [RideEmptyService].
 */
class RideQuestionHandler(
    acNotificationDataStore: RideEmptyService,
    private val notificationHandler: NotificationHelper,
) {

    private val dataStore = acNotificationDataStore

    private val supervisorJob = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + supervisorJob)

    init {
        scope.launch {
            dataStore.isResponseSend().collect(ResponseSendCollector())
        }
    }

    /**
     * Destroys current scope.
     */
    fun destroy() {
        scope.cancel()
    }

    private inner class ResponseSendCollector : FlowCollector<RideQuestionResponse> {

        override suspend fun emit(value: RideQuestionResponse) {
            // The emitted response's fields are ignored, so every emission cancels the same
            // notification id.
            notificationHandler.cancel(NotificationIds.questionNotificationId)
        }
    }
}
