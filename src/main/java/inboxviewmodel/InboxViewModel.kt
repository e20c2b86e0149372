/*
 * Holds the inbox messages as a Resource. On creation and on each refresh, it collects the
 * presenter's message flow on the IO dispatcher and turns each emission into Success and an error
 * into Failure with a parsed message.
 */
package inboxviewmodel

import app.api.ThrowableErrorParser
import app.inbox.domain.InboxPresenter
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.passenger.feature.inbox.InboxMessage
import viewmodel.base.StatefulViewModel

class InboxViewModel(
    private val inboxPresenter: InboxPresenter,
    private val throwableParser: ThrowableErrorParser,
    dispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<InboxViewModel.State>(State(), dispatcherProvider) {

    private var loadJob: Job? = null

    init {
        refresh()
    }

    /** Loads the messages again; a load still running is replaced. */
    fun refresh() {
        // Cancelling first stops two collections from writing the state at once, so only the
        // latest refresh decides the result.
        loadJob?.cancel()
        applyState { copy(messages = Loading) }
        loadJob = launch {
            inboxPresenter.messages()
                .flowOn(ioDispatcher())
                .catch { throwable ->
                    throwable.printStackTrace()
                    applyState { copy(messages = Failure(throwable, throwableParser.parse(throwable))) }
                }
                .collect { messages -> applyState { copy(messages = Success(messages)) } }
        }
    }

    data class State(val messages: Resource<List<InboxMessage>> = Idle) {
        /**
         * Counts the messages not yet seen. While the Resource has no data, the count is 0.
         */
        fun unreadCount(): Int = messages.data?.count { !it.seen } ?: 0
    }
}
