/*
 * Sends a ride request and publishes its progress as a single-shot LiveData of Resource<Ride>.
 * requestRide sets Loading, runs the call on the IO dispatcher while a separate coroutine marks
 * the welcome hint fulfilled for the request's service key, then posts Failure or, after passing
 * the ride to the tracker, Success.
 */
package torvavex.request

import androidx.lifecycle.LiveData
import dispatcher.CoroutineDispatcherProvider
import app.datastore.HintsStore
import resource.Failure
import resource.Loading
import resource.Resource
import resource.Success
import app.common.SingleLiveEvent
import trip.TripState
import app.util.error
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import torvavex.usecase.RideRequestTracker
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import viewmodel.base.StatefulViewModel

class RideRequestViewModel(
        private val hintsDataStore: HintsStore,
        private val createRideRequest: TripState,
        private val rideRequestEventLoggerUserCase: RideRequestTracker,
        coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<Unit>(
        initialState = Unit,
        dispatcherProvider = coroutineDispatcherProvider
) {

    // region Fields

    private val mutableRideRequestStatus = SingleLiveEvent<Resource<Ride>>()
    private val rideRequestStatusData: LiveData<Resource<Ride>>

    private var requestJob: Job? = null

    // endregion

    // region Init

    init {
        // Callers only see the read-only LiveData type, so status changes come only from
        // requestRide.
        rideRequestStatusData = mutableRideRequestStatus
    }

    // endregion

    // region Getters

    val rideRequestStatus: LiveData<Resource<Ride>>
        get() = rideRequestStatusData

    // endregion

    // region Methods

    fun requestRide(requestRideRequest: TokenizedRequestRideRequestDto) {
        // The status stays Loading until the job posts Failure or Success, so repeated calls
        // during a request are dropped.
        if (mutableRideRequestStatus.value is Loading) {
            return
        }

        // Cancels any earlier job before the new one starts, so only one request coroutine is held
        // in requestJob.
        requestJob?.cancel()
        mutableRideRequestStatus.value = Loading

        requestJob = launch {
            val requestRideResult = withContext(ioDispatcher()) {

                // Launched on the outer scope so the ride request does not wait for the hint update
                this@launch.launch {
                    withContext(ioDispatcher()) {
                        hintsDataStore.markTorvaVexWelcomeHintAsFulfilled(requestRideRequest.serviceKey)
                    }
                }

                // runCatching turns an exception from the request into a Result, so the failure is
                // handled below rather than thrown out of the coroutine.
                runCatching { createRideRequest.requestRide(requestRideRequest) }
            }

            requestRideResult.exceptionOrNull()?.let { cause ->
                cause.printStackTrace()

                mutableRideRequestStatus.value = Failure(
                        cause,
                        cause.error()?.message
                )
                return@launch
            }

            // getOrThrow cannot throw here, because the failure branch above has already returned.
            val ride = requestRideResult.getOrThrow()
            // The tracker runs only for successful rides, before Success is posted.
            rideRequestEventLoggerUserCase.execute(ride)
            mutableRideRequestStatus.value = Success(ride)
        }
    }

    // endregion
}
