/*
 * Holds the details of one ticket as a Resource that starts Idle. It loads them when onCreate
 * runs, using the ticket id it was constructed with.
 */
package ticket.details

import app.api.ThrowableErrorParser
import resource.Idle
import resource.Resource
import app.security.checks.TicketDetailsUseCase
import app.util.executeLoadable
import dispatcher.CoroutineDispatcherProvider
import taxi.tap30.passenger.domain.entity.Ticket
import viewmodel.base.StatefulViewModel

class TicketMessageDetailsViewModel(
    private val getTicketDetailsById: TicketDetailsUseCase,
    private val errorParser: ThrowableErrorParser,
    private val ticketId: String,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<TicketMessageDetailsViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {


    override fun onCreate() {
        super.onCreate()
        // Only the first load uses the constructor's id. getTicketById can be called again with
        // another id, and its results overwrite ticketDetails.
        getTicketById(ticketId)
    }

    fun getTicketById(ticketId: String) {
        // Loads the ticket and mirrors each loading step into the state
        executeLoadable(
            currentState.ticketDetails,
            { getTicketDetailsById.getDetails(ticketId) },
            { applyState { copy(it) } }
        )
    }

    data class State(
        val ticketDetails: Resource<Ticket> = Idle
    )
}
