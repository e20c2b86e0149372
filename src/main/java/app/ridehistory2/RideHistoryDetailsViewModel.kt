/*
 * Loads one ride's history detail into the view-model state and separately requests that ride's
 * receipt, reporting the receipt's progress through a one-shot event stream. Both flows run their
 * use-case call on the IO dispatcher and wrap it in runCatching. Each result becomes Success, or
 * Failure carrying the throwable and its parsed error. The detail load starts automatically in
 * onCreate.
 */
package app.ridehistory2

import androidx.lifecycle.LiveData
import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import app.pricing2.RideReceiptUseCase
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import app.common.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId
import viewmodel.base.StatefulViewModel

class RideHistoryDetailsViewModel(
    private val historyUseCase: GetRideHistoryDetailsUseCase,
    private val receiptRepository: RideReceiptUseCase,
    dispatcherProvider: CoroutineDispatcherProvider,
    private val errorParser: ThrowableErrorParser,
    private val rideId: RideId
) : StatefulViewModel<RideHistoryDetailsViewModel.State>(State(), dispatcherProvider) {

    private val receiptEvents = SingleLiveEvent<Resource<Unit>>()

    data class State(
        val rideHistory: Resource<RideHistoryDetail> = Idle
    )

    fun loadRideHistoryDetail() {
        // Loading is applied before the coroutine starts so observers see progress at once, and
        // every call, including a retry, begins from this state.
        applyState { copy(rideHistory = Loading) }
        launch {
            withContext(ioDispatcher()) {
                // runCatching turns any throwable from the use case into a Result, so an error
                // ends as a Failure state instead of escaping the coroutine.
                runCatching { historyUseCase.execute(rideId.id) }
            }.fold(
                onSuccess = { history ->
                    applyState { copy(rideHistory = Success(history)) }
                },
                onFailure = { error ->
                    error.printStackTrace()
                    applyState { copy(rideHistory = Failure(error, errorParser.parse(error))) }
                })
        }
    }

    override fun onCreate() {
        super.onCreate()
        loadRideHistoryDetail()
    }

    fun sendReceiptLiveData(): LiveData<Resource<Unit>> = receiptEvents

    fun sendReceiptRequested() {
        // The receipt's returned value is discarded below; observers only learn whether the
        // request succeeded, as Success(Unit), or failed.
        receiptEvents.value = Loading
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    receiptRepository.getReceipt(rideId)
                }
            }.fold(
                onSuccess = {
                    withContext(uiDispatcher()) {
                        // LiveData values must be set on the main thread, so the result is
                        // switched back to the UI dispatcher before being emitted.
                        receiptEvents.value = Success(Unit)
                    }
                },
                onFailure = {
                    it.printStackTrace()
                    withContext(uiDispatcher()) {
                        receiptEvents.value = Failure(it, errorParser.parse(it))
                    }
                })
        }
    }
}
