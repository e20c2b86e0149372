package taxi.tap30.passenger.feature.ride.question

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import ride.question.AnswerRideQuestionUseCase
import ride.question.RideEmptyService
import ride.question.RideQuestionResponse
import taxi.tap30.passenger.data.NotificationHelper
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

class RideQuestionBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * answering ride question
     */
    private val answerRideQuestion: AnswerRideQuestionUseCase by inject()
    private val rideEmptyService: RideEmptyService by inject()

    private val notificationHelper: NotificationHelper by inject()
    /**
     * Job of the last launched update; cancelled when a new answer is received.
     * It is null until the first answer arrives.
     */
    internal var pendingUpdate: Job? = null
    private val job = Job()
    private val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * A missing rideId or rideStatus drops the broadcast silently, and a rideStatus that names no
     * RideStatus constant makes valueOf throw here.
     */
    override fun onReceive(context: Context?, intent: Intent?) {
        val rideId = RideId(intent?.getStringExtra("rideId") ?: return)
        val rideStatus = intent.getStringExtra("rideStatus")?.let { RideStatus.valueOf(it) } ?: return
        // A missing "response" extra counts as a positive answer.
        val response = intent.getBooleanExtra("response", true)
        // Only the latest answer is kept, so a quicker second tap cancels the earlier update
        // before it is sent.
        pendingUpdate?.cancel()
        pendingUpdate = scope.launch {
            rideEmptyService.updateResponse(RideQuestionResponse(response, rideId, rideStatus))
            // The scope is no longer needed once the answer has been sent, whether or not it succeeded
            runCatching {
                answerRideQuestion.execute(rideId, rideStatus, response)
            }.onSuccess {
                // Cancelling the scope also cancels its parent job, so this receiver instance
                // launches nothing after its first answer completes.
                scope.cancel()
            }.onFailure { throwable ->
                throwable.printStackTrace()
                scope.cancel()
            }
        }
    }
}
