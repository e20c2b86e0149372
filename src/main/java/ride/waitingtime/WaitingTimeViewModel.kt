/*
 * Keeps a waiting-time state in step with the ride from RideSource and forwards a requested
 * waiting-time change to UpdateRideWaitingTime. Progress of that change is reported as Loading,
 * then Success or Failure, through a one-shot event. onCreate starts the observation, and
 * updateWaitingTime does nothing until some ride has been received, since it needs that ride's id.
 */
package ride.waitingtime

import androidx.lifecycle.LiveData
import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import app.pricing2.UpdateRideWaitingTime
import resource.Resource
import app.ride.observers.RideSource
import app.common.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import viewmodel.base.StatefulViewModel

class WaitingTimeViewModel(
    private val updateRideWaitingTime: UpdateRideWaitingTime,
    private val errorParser: ThrowableErrorParser,
    private val getRideUseCase: RideSource,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<WaitingTimeViewModel.State>(State(), coroutineDispatcherProvider) {

    private var currentRide: Ride? = null

    private val waitingTimeMinutesEvents = SingleLiveEvent<Resource<Int>>()

    fun getCurrentRideStatus() = getRideUseCase.getRide().value

    private fun observeRideStatus() {
        launch {
            withContext(ioDispatcher()) {
                // The current ride is applied before collection begins. Null rides are skipped in
                // both places, so the state keeps the last non-null ride.
                getRideUseCase.getRide().value?.let { ride ->
                    setCurrentRide(ride)
                }
                getRideUseCase.getRide().collect { ride ->
                    if (ride != null)
                        setCurrentRide(ride)
                }
            }
        }
    }

    fun setCurrentRide(ride: Ride) {
        currentRide = ride
        // Only the ON_BOARD status shows the waiting time. Any other status hides it but still
        // copies the minutes.
        applyState {
            copy(
                waitingTimeMinutes = ride.waitingTime,
                shouldShowWaitingTime = ride.status in listOf(RideStatus.ON_BOARD)
            )
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeRideStatus()
    }

    fun updateWaitingTime(minutes: Int) {
        // Without a ride the call returns quietly and emits no event at all.
        val currentRideId = currentRide?.id ?: return
        waitingTimeMinutesEvents.value = Resource.Loading
        launch {
            withContext(ioDispatcher()) {
                Result.runCatching {
                    updateRideWaitingTime.execute(currentRideId, minutes)
                    Unit
                }
            }
                .fold(
                    onSuccess = {
                        withContext(uiDispatcher()) {
                            // Success carries the requested minutes, not a value read back. The
                            // state changes only when RideSource emits the updated ride.
                            waitingTimeMinutesEvents.value = Resource.Success(minutes)
                        }
                    },
                    onFailure = { cause ->
                        cause.printStackTrace()
                        withContext(uiDispatcher()) {
                            waitingTimeMinutesEvents.value = Resource.Failure(cause, errorParser.parse(cause))
                        }
                    }
                )
        }
    }

    fun updateWaitingTimeMinutesEvents(): LiveData<Resource<Int>> = waitingTimeMinutesEvents

    /**
     * Defaults of 0 minutes, hidden, apply until the first ride arrives.
     */
    data class State(
        val waitingTimeMinutes: Int = 0,
        val shouldShowWaitingTime: Boolean = false
    )
}
