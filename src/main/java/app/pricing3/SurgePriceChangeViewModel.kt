/*
 * Sends a surge price change notification through SurgeRepository and exposes its progress as a
 * Resource in view state. Each call to priceChangeNotifyRequested launches its own coroutine. That
 * coroutine first sets Loading, then runs the repository call on the IO dispatcher. It ends with
 * Success holding the response, or Failure holding the throwable and errorParser's result.
 */
package app.pricing3

import app.api.ThrowableErrorParser
import repository.SurgeRepository
import dispatcher.CoroutineDispatcherProvider
import resource.Failure
import resource.Loading
import resource.Resource
import resource.Success
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.base.StatefulViewModel

/**
 * notify surge change
 */
class SurgePriceChangeViewModel(
    private val surgeRepository: SurgeRepository,
    private val errorParser: ThrowableErrorParser,
    val coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<SurgePriceChangeViewModel.SurgePriceChangeState>(
    initialState = SurgePriceChangeState(),
    dispatcherProvider = coroutineDispatcherProvider,
){

    /**
     * A null value means no notification has been requested yet; after a request it holds the
     * latest outcome written by a request.
     */
    data class SurgePriceChangeState(
        val notifyPriceChangeButtonState: Resource<PriceChangeResponseInfo>? = null
    )

    /**
     * Requests a notification about a surge price change
     */
    fun priceChangeNotifyRequested(surgePriceChangeRequestInfo: SurgePriceChangeRequestInfo) {
        launch {
            // Loading is set before the request starts, so observers see the pending state while
            // the call runs.
            applyState { copy(
                    notifyPriceChangeButtonState = Loading)
            }
            // runCatching turns any exception from the DTO conversion or the repository call into
            // a failed Result, so it cannot escape the coroutine.
            runCatching {
                // Only the request runs on the IO dispatcher; the state updates below run back in
                // the launch context.
                withContext(ioDispatcher()) {
                    surgeRepository.notifyPriceChange(surgePriceChangeRequestInfo.toPriceChangeRequestDto())
                }
            }.apply {
                // fold picks exactly one branch: a response becomes Success, and any throwable
                // becomes Failure with its parsed form.
                fold(
                    onSuccess = { priceChangeResponseInfo ->
                        applyState { copy(
                                notifyPriceChangeButtonState = Success(priceChangeResponseInfo)) }
                    }, onFailure = { error ->
                        applyState { copy(
                                notifyPriceChangeButtonState = Failure(
                                    error,
                                    errorParser.parse(error))) }
                    })
            }
        }
    }
}
