/*
 * Loads the user's support tickets one page at a time and exposes them as a Loadable list in the
 * view model state, adding each new page to the tickets already shown. The first page is requested
 * in onCreate, and later calls to getTickets fetch the next page. The isFetching flag and the page
 * counter are shared across calls, so only one request runs at a time and the counter moves
 * forward only when a fetch succeeds. Failures are reported twice: once as a one-shot message on
 * ticketErrors and once as a failed state.
 */
package ticket.messages

import androidx.lifecycle.LiveData
import app.api.ThrowableErrorParser
import app.common.SingleLiveEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import loadable.Loadable
import loadable.NotLoaded
import loadable.toFailed
import loadable.toLoaded
import loadable.toLoading
import taxi.tap30.passenger.domain.entity.Ticket
import ticket.GetTicketsUseCase
import viewmodel.base.StatefulViewModel

class TicketMessagesViewModel(
    private val getTickets: GetTicketsUseCase,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<TicketMessagesViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /** Set while a page is being fetched, so repeated calls do not request the same page again. */
    private var isFetching = false
    /**
     * This is the next page to request. It starts at 1 and goes up by one after each successful
     * fetch, so after pages 1 and 2 load it holds 3.
     */
    private var page = 1

    override fun onCreate() {
        super.onCreate()
        getTickets()
    }

    /**
     * This is cleared to null at the start of every fetch, so an error posted by an earlier
     * attempt is not left behind when a new request starts.
     */
    private val ticketErrorsData = SingleLiveEvent<String?>()
    val ticketErrors: LiveData<String?> get() = ticketErrorsData

    fun getTickets() {
        if (isFetching)
            return
        isFetching = true

        ticketErrorsData.value = null
        applyState {
            copy(messages = currentState.messages.toLoading())
        }

        launch {
            val result = withContext(ioDispatcher()) {
                runCatching {
                    getTickets.getTickets(page)
                }
            }
            // The flag is reset before the result is checked, so it is cleared on success and on
            // failure alike and a failed page can be asked for again.
            isFetching = false
            (result.getOrNull())?.let {
                // The page counter is advanced before the state is built, so the page value passed
                // to toLoaded is the next one to request. When page 1 returns 10 tickets, the
                // state gets page 2 and the more-data flag is true. When it returns 7 tickets, the
                // flag is false.
                page += 1
                applyState {
                    copy(
                        messages = currentState.messages
                            .toLoaded(
                                (currentState.messages.data ?: emptyList()) + it,
                                page,
                                it.size,
                                // a page with fewer than 10 tickets is the last one
                                it.size >= 10
                            )
                    )
                }
            }
            // On failure the page counter is not advanced, so the next call to getTickets requests
            // the same page again. The message is set on the UI dispatcher because the value of a
            // LiveData is assigned directly here.
            result.exceptionOrNull()?.let {
                it.printStackTrace()
                withContext(uiDispatcher()) {
                    ticketErrorsData.value = errorParser.parse(it)
                }

                applyState {
                    copy(
                        messages = currentState.messages.toFailed(it, errorParser.parse(it))
                    )
                }
            }
        }
    }

    data class State(
        val messages: Loadable<List<Ticket>> = NotLoaded(1, 10)
    )
}
