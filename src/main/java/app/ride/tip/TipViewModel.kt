/*
 * Holds a ride's tipping info and the rider's credit as Resource values in one immutable state,
 * changed only through applyState. onCreate starts a long-lived collection of tipping info for the
 * ride id. Credit is fetched on request with retries. The end-of-ride request fetches credit only
 * when it is not already loaded or loading, then calls the tip service for the ride. Credit
 * failures land in state as Failure, while tip-service failures are only printed.
 */
package app.ride.tip

import app.credit2.GetCredit
import taxi.tap30.passenger.domain.entity.RideId
import app.datastore.TippingStore
import app.pricing2.GetTip
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import app.ride.observers.RideSource
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import viewmodel.base.StatefulViewModel

class TipViewModel(
    private val rideId: String,
    private val rideRepository: RideSource,
    private val tippingInfoRepository: TippingStore,
    private val creditService: GetCredit,
    private val tipService: GetTip
) : StatefulViewModel<TipViewModel.TipViewModelStateModel>(TipViewModelStateModel()) {

    data class TipViewModelStateModel(
        val tippingInfo: Resource<TippingInfo> = Idle,
        val credit: Resource<CreditData> = Idle
    )

    override fun onCreate() {
        super.onCreate()
        listenToTippingInfoStatusUpdates()
    }

    fun listenToTippingInfoStatusUpdates() {
        launch {
            withContext(ioDispatcher()) {
                // Errors from the flow are caught here, so a failed observation ends updates
                // without a state change and tippingInfo keeps its last value.
                runCatching {
                    tippingInfoRepository.observeTippingInfo(RideId(rideId))
                        .collect {
                            // Each emitted value is applied to state on the UI dispatcher.
                            withContext(uiDispatcher()) {
                                applyState {
                                    copy(tippingInfo = Success(it))
                                }
                            }
                        }
                }
            }
        }
    }

    fun requestCreditUpdate() {
        getCredit()
    }

    fun requestEndRideTipStatusUpdate() {
        maybeFetchCredit()
        updateTipStatus()
    }

    fun maybeFetchCredit() {
        val credit = currentState.credit
        // Idle and Failure both lead to a new fetch, while Success or Loading skips it, so
        // repeated calls do not start parallel fetches.
        if (credit is Success || credit is Loading) {
            return
        } else {
            getCredit()
        }
    }

    fun getCredit() {
        // Loading is set before the coroutine starts, so a maybeFetchCredit call made right after
        // this returns skips the fetch.
        applyState { copy(credit = Loading) }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // At most three calls, one second apart, and only the last call's exception
                    // reaches onFailure.
                    retryIO(times = 3, delayMillis = 1000L) {
                        creditService.execute()
                    }
                }
                    .onSuccess { creditData ->
                        applyState { copy(credit = Success(creditData)) }
                    }
                    .onFailure {
                        it.printStackTrace()
                        applyState { copy(credit = Failure(it)) }
                    }
            }

        }
    }

    fun updateTipStatus() {
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    // At most two calls, 100 ms apart, and the returned value is discarded.
                    retryIO(times = 2, delayMillis = 100L) {
                        tipService.execute(RideId(rideId))
                    }
                }
            }.onFailure { it.printStackTrace() }
        }
    }

    fun canShowGallaRoTip(): Boolean {
        val ride = rideRepository.ride.value
        // A null ride yields false.
        return ride?.status == RideStatus.ON_BOARD
    }



    private suspend fun <T> retryIO(
        times: Int,
        delayMillis: Long,
        block: suspend () -> T): T
    {
        // With times = 3 this makes two guarded calls, each followed by a delay, then one
        // unguarded call; with times of 1 or less it makes only the final call.
        repeat(times - 1) {
            try {
                return block()
            } catch (e: Exception) {
                // failed attempt; retried after a fixed delay
            }
            delay(delayMillis)
        }
        return block() // last attempt
    }

}
