/*
 * Runs a ride-cancellation screen: it loads the cancellation reasons for the current ride and
 * sends the cancel request with the chosen reason. Each operation does its repository work on the
 * IO dispatcher inside runCatching. It then publishes the outcome from the launching coroutine
 * through a SingleLiveEvent as loading or progress, success, or failure with a parsed error.
 * Cancel state starts as null and goes back to null through navigationCompleted, which the screen
 * calls once it has handled a result. Analytics logging is wrapped so its exceptions are printed
 * instead of ending the flow.
 */
package app.cancelride

import analytics.logCancelRideConfirmationClickedEvent
import app.api.ThrowableErrorParser
import app.pricing2.CancelRideConfirmationLogger
import app.pricing2.DeafDriverNotifier
import app.queries.RideQuery
import app.remote.RideService
import app.ride.observers.RideSource
import app.ride.observers.getRideId
import app.common.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.ActionState
import resource.Failure
import state.FailureWithInput
import state.InProgress
import resource.Loading
import state.RedeemSuccess
import resource.Resource
import resource.Success
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import analytics.AnalyticsTracker
import viewmodel.base.BaseViewModel

internal class RideCancellationReasonViewModel(
    rideRepository: RideService,
    getRideUseCase: RideSource,
    flurryAgent: AnalyticsTracker,
    errorParser: ThrowableErrorParser,
    private val updateRideDriverDeafness: DeafDriverNotifier,
    private val isGallaRoDataStore: RideQuery,
    private val cancelRideConfirmEventLoggerUserCase: CancelRideConfirmationLogger,
) : BaseViewModel() {

    /**
     * Holds null when idle, InProgress while cancelling, then RedeemSuccess or FailureWithInput
     * once the request finishes.
     */
    val cancelRideAction = SingleLiveEvent<ActionState<Unit, Unit>?>()

    init {
        cancelRideAction.value = null
    }

    private val rideRepository = rideRepository
    private val errorParser = errorParser
    private val getRideUseCase = getRideUseCase
    private val flurryAgent = flurryAgent

    /**
     * The click is logged before any state change and progress is shown at once; the final state
     * is set only after the IO work returns.
     */
    fun cancelRide(rideId: RideId, selectedReason: CancellationReason) = launch {
        logCancelRideConfirmationClicked(selectedReason)
        cancelRideAction.value = InProgress(Unit)
        // The deafness update runs in its own runCatching, so if it throws after the ride
        // was cancelled, the screen still reports the cancellation as successful.
        val result = withContext(ioDispatcher()) {
            runCatching {
                rideRepository.cancelRide(rideId.id, selectedReason)
                runCatching { updateRideDriverDeafness.rideCancelled(rideId.id) }
                    .onFailure { it.printStackTrace() }
            }
        }
        // Success also logs the confirmation with the reason's text, while failure keeps both the
        // throwable and the parsed error for display.
        result.fold(
            onSuccess = {
                cancelRideConfirmEventLoggerUserCase.execute(rideId.id, selectedReason.text)
                cancelRideAction.value = RedeemSuccess(Unit, Unit)
            },
            onFailure = { throwable ->
                cancelRideAction.value = FailureWithInput(Unit, throwable, errorParser.parse(throwable))
            }
        )
    }

    fun currentRide(): Ride? {
        return isGallaRoDataStore.currentValue()
    }

    fun logCancelRideConfirmationClicked(selectedCancellationReason: CancellationReason) {
        try {
            logCancelRideConfirmationClickedEvent(reason = selectedCancellationReason.text)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    private val cancellationReasonAction = SingleLiveEvent<Resource<List<CancellationReason>>>()

    fun getGetCancellationReasonAction(): SingleLiveEvent<Resource<List<CancellationReason>>> {
        return cancellationReasonAction
    }


    internal fun loadCancellationReasons() = launch {
        // A second call made while reasons are still loading returns early, so repeated calls
        // never start parallel fetches.
        if (cancellationReasonAction.value is Loading) return@launch
        cancellationReasonAction.value = Loading
        val result = withContext(ioDispatcher()) {
            runCatching {
                // A null ride id throws here, and runCatching turns that into a Failure state
                // rather than a crash.
                val ride = getRideUseCase.getRideId()!!
                rideRepository.getCancellationReason(ride)
            }
        }
        result.fold(
            onSuccess = {
                cancellationReasonAction.value = Success(it)
            },
            onFailure = { throwable ->
                throwable.printStackTrace()
                cancellationReasonAction.value = Failure(throwable, errorParser.parse(throwable))
            }
        )
    }

    /**
     * Setting the value back to null keeps an already handled success or failure from being acted
     * on again.
     */
    fun navigationCompleted() {
        cancelRideAction.value = null
    }
}
