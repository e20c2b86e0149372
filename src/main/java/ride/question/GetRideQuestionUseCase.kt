/*
 * Decides whether a ride question should be shown, from show-up feedback, app config and the
 * stored question stream. Feedback passes only while the rating config is enabled. Each feedback
 * either switches to the question stream or emits null.
 */
package ride.question

import appconfig.AppConfigDataStore
import app.di2.RideQuestion
import app.ride.feedback.GetShowUpFeedbackUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import taxi.tap30.passenger.domain.entity.RideStatus

class GetRideQuestionUseCase(
    private val appConfigDataStore: AppConfigDataStore,
    private val getAndStoreQuestionUseCase: GetAndStoreQuestionUseCase,
    private val getShowUpFeedbackUseCase: GetShowUpFeedbackUseCase
) {
    /**
     * ON_BOARD and FINISHED count as eligible; every other status does not.
     */
    fun isOnBoardOrFinished(status: RideStatus): Boolean {
        return when (status) {
            RideStatus.ON_BOARD -> true
            RideStatus.FINISHED -> true
            else -> false
        }
    }

    fun isGallaRoRatingEnabled(): Boolean {
        // A missing app config or a missing rating config counts as disabled.
        return appConfigDataStore.currentAppConfig?.gallaRoRatingConfig?.enabled == true
    }

    suspend fun execute(): Flow<RideQuestion?> {
        // The flag is checked for each emission, so a toggle takes effect from the next feedback.
        val feedbacks = getShowUpFeedbackUseCase.execute().filter { isGallaRoRatingEnabled() }
        // Each new feedback cancels collection of the previous question stream before its own
        // branch starts.
        return feedbacks.transformLatest { (feedback, ride) ->
            // A question is shown when there is no show-up feedback, or it was dismissed for this ride
            if ((isOnBoardOrFinished(ride.status) && feedback != null && feedback.isDismissed && ride.id == feedback.rideId) ||
                feedback == null
            ) {
                emitAll(getAndStoreQuestionUseCase.execute())

            } else {
                // Null tells collectors to hide the question, for example when the feedback is not
                // dismissed or belongs to another ride.
                emitAll(flowOf(null))

            }
        }
    }


}
