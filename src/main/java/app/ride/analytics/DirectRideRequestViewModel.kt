/*
 * Turns a ride request into a Resource state. The input is converted to a tokenized request, and
 * the result either is a Failure at once or becomes Loading. requestRide then runs on the IO
 * dispatcher. Success publishes the ride and stores it in the state holder, while any thrown error
 * becomes Failure.
 */
package app.ride.analytics

import app.evvomex2.toTokenizeRideRequest
import trip.TripState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.passenger.domain.entity.Ride
import viewmodel.base.StatefulViewModel

class DirectRideRequestViewModel(
    dispatcherProvider: CoroutineDispatcherProvider,
    private val createRideRequest: TripState,
    private val directRideRequestDataStore: RideStateHolder,
    private val missingInfoErrorString: String
) : StatefulViewModel<Resource<Ride>>(Idle, dispatcherProvider) {

    fun directRideRequested(evvoMex: EvvoMex) {
        val tokenizeRequest = evvoMex.toTokenizeRideRequest()
        // A null conversion means required information is missing, so the injected message is
        // reported and no request is sent.
        if (tokenizeRequest == null) {
            applyState { Failure(Exception(missingInfoErrorString)) }
            return
        }

        applyState { Loading }

        launch {
            withContext(ioDispatcher()) {
                // runCatching wraps any exception from requestRide in a Result, so the error
                // reaches onFailure instead of escaping the coroutine.
                runCatching {
                    createRideRequest.requestRide(tokenizeRequest)
                }
            }
                .onSuccess { result ->
                    applyState { Success(result) }
                    // Runs only on success, after the Success state has been applied.
                    directRideRequestDataStore.setRide(result)
                }
                .onFailure { applyState { Failure(it) } }
        }
    }
}
