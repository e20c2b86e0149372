/*
 * Loads one inbox message's details into a Resource held in view state, starting automatically at
 * construction. loadDetails marks the state Loading, runs the use case on the IO dispatcher, then
 * stores either Success or a Failure with the parsed error. retry simply reruns loadDetails.
 */
package inboxviewmodel

import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import inboxusecase.GetInboxMessageDetailsUseCase
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail
import viewmodel.base.StatefulViewModel

class InboxMessageDetailsViewModel(
    private val messageId: String,
    private val getInboxMessageDetails: GetInboxMessageDetailsUseCase,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<InboxMessageDetailsViewModel.State>(
    initialState = InboxMessageDetailsViewModel.State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    init {
        loadDetails()
    }

     /**
      * A request already in flight blocks new calls, so repeated retries cannot start parallel
      * loads.
      */
     fun loadDetails() {
        // Return when loading
        if (currentState.messages is Loading) return

        launch {
            // Show loading
            applyState { copy(messages = Loading) }

            val response = withContext(ioDispatcher()) {
                // runCatching turns any thrown exception into a Result, so failures reach
                // onFailure instead of escaping the coroutine.
                kotlin.runCatching { getInboxMessageDetails.getDetails(messageId) }
            }

            response.fold(
                onSuccess = { details ->
                    applyState {
                        copy(messages = Success(details))
                    }
                },
                onFailure = { throwable ->
                    throwable.printStackTrace()
                    applyState {
                        // Keeps the raw throwable alongside the parser's result for the UI.
                        copy(
                            messages = Failure(throwable, errorParser.parse(throwable))
                        )
                    }
                }
            )
        }
    }

    fun retry() {
        loadDetails()
    }

    /**
     * Starts as Idle, so the Loading guard lets the first call from init through.
     */
    data class State(val messages: Resource<InboxMessageDetail> = Idle)


}
