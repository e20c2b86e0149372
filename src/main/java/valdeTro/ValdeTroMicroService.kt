package valdeTro

import app.core2.BaseLifecycleController
import app.di2.RideQuestion
import app.mapper.NotificationRideQuestion
import app.ride.observers.RideSource
import dispatcher.CoroutineDispatcherProvider
import location2.ConfigStore
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.feature.ride.RideQuestionDto
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.filterNotNull

class ValdeTroMicroService(
    private val notificationHandler: NotificationHelper,
    private val getRideUseCase: RideSource,
    private val getRideQuestionUseCase: ConfigStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : BaseLifecycleController(coroutineDispatcherProvider) {
    override fun onStart() {
        launch {
            runCatching {
                // Null emissions are dropped before collection, and runCatching ends the coroutine
                // quietly if the source flow throws, so collection stops without retry.
                getRideQuestionUseCase.execute().filterNotNull().collect(RideQuestionCollector(this@ValdeTroMicroService))
            }
        }
    }

    // Shows a notification only for rides whose question is present.
    private class RideQuestionCollector(private val service: ValdeTroMicroService) : FlowCollector<RideQuestion> {
        override suspend fun emit(value: RideQuestion) {
            // A failure while showing one notification is swallowed here, so the collector keeps
            // receiving later questions.
            runCatching {
                value.let {
                    // A ride whose questionDto is null produces no notification.
                    it.questionDto?.let { questionDto ->
                        service.notifyRideQuestion(it.rideId.id, it.rideStatus, questionDto)
                    }
                }
            }
        }
    }

    override fun onStop() {

    }

    fun notifyRideQuestion(rideId: String, rideStatus: RideStatus, questionDto: RideQuestionDto) {
        notificationHandler.showQuestionNotification(rideId, rideStatus, questionDto.toNotification())
    }

    /**
     * Only title, positiveText and negativeText are carried into the notification; other question
     * fields are not passed on.
     */
    fun RideQuestionDto.toNotification(): NotificationRideQuestion = NotificationRideQuestion(title, positiveText, negativeText)

}
