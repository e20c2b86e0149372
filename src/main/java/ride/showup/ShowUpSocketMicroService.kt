/*
 * Listens on the ShowUp socket channel and routes each message by its payload kind. Short-term and
 * long-term feedback go to the feedback repository. Delays and arrival warnings go to the
 * pushed-notification store. Each result is tagged with the current ride's id, and notifications
 * also carry the ride's status. Collection begins in onStart, and create() calls start() right
 * after super.create().
 */
package ride.showup

import app.mapper.PushedNotificationStore
import app.ride.observers.RideSource
import app.showup.ShowUpDto
import app.showup.getProperType
import com.google.gson.Gson
import kotlinx.coroutines.launch
import dispatcher.CoroutineDispatcherProvider
import app.ride.feedback.repository.FeedbackRepository
import app.socket.contract.SocketMessaging
import taxi.tapsi.socket.core.SocketEvent
import app.core2.BaseLifecycleController

class ShowUpSocketMicroService(
    private val socketMessaging: SocketMessaging,
    private val gson: Gson,
    private val feedbackRepository: FeedbackRepository,
    private val pushedNotificationDataStore: PushedNotificationStore,
    private val getRideUseCase: RideSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseLifecycleController(coroutineDispatcherProvider) {

    /**
     * The outer runCatching stops an exception thrown by the channel flow itself from leaving the
     * launched coroutine; if that happens, collection simply ends.
     */
    private fun execute() {
        launch {
            runCatching {
                socketMessaging
                    .getChannelEvents(SocketEvent.ShowUp)
                    .collect {
                        // Each message is guarded separately, so a malformed message is printed
                        // and skipped while later messages are still processed.
                        runCatching {
                            // getJSONObject throws when "params" or the nested key is absent, and
                            // the guard around it catches that.
                            val showUpObject = it
                                .getJSONObject("params").getJSONObject("ride/notification/showUpTime")

                            // The raw type string is kept because the feedback mappers need it to
                            // choose ShortTerm or LongTerm.
                            val type = showUpObject.getString("type")

                            // A null result means the payload was not recognised, and the message
                            // is dropped.
                            val feedback = getProperType(gson, showUpObject)

                            if (feedback != null) {
                                // The ride is read once per message; when there is no current
                                // ride, the message is discarded, not queued.
                                val ride = getRideUseCase.getRide().value

                                if (ride != null) {
                                    // Only these four DTO subtypes are handled; any other non-null
                                    // result falls through without effect.
                                    if (feedback is ShowUpDto.ShortTermShowUpDto) {
                                        feedbackRepository
                                            .setFeedback(
                                                showUpFeedback = ShowUpFeedbackMapper.mapToShowUpFeedback(
                                                    feedback,
                                                    ride.id,
                                                    type
                                                )
                                            )
                                    } else if (feedback is ShowUpDto.LongTermShowUpDto) {
                                        feedbackRepository
                                            .setFeedback(
                                                showUpFeedback = ShowUpFeedbackMapper.mapToShowUpFeedback(
                                                    feedback,
                                                    ride.id,
                                                    type
                                                )
                                            )
                                    } else if (feedback is ShowUpDto.DelayDto) {
                                        // Notifications also carry ride.status, unlike feedback,
                                        // which uses only the ride id.
                                        pushedNotificationDataStore
                                            .updatePushedNotification(
                                                showUpPushedNotification = ShowUpFeedbackMapper.mapToShowUpPushedNotification(
                                                    feedback,
                                                    ride.id,
                                                    ride.status
                                                )
                                            )
                                    } else if (feedback is ShowUpDto.ArrivalWarningDto) {
                                        pushedNotificationDataStore
                                            .updatePushedNotification(
                                                showUpPushedNotification = ShowUpFeedbackMapper.mapToShowUpPushedNotification(
                                                    feedback,
                                                    ride.id,
                                                    ride.status
                                                )
                                            )
                                    }
                                }
                            }
                        }.onFailure { err ->
                            err.printStackTrace()
                        }
                    }
            }
        }
    }

    /**
     * Starting the controller is what launches the socket collection.
     */
    override fun onStart() {
        execute()
    }

    override fun onStop() {

    }

    /**
     * super.create() runs first so base setup is done before start() triggers collection.
     */
    override fun create() {
        super.create()
        start()
    }
}
