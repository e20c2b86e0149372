/*
 * Submits a new ticket through the create-ticket use case and exposes the outcome as a state whose
 * Resource starts at Idle, becomes Loading, then ends as Success or Failure. The request runs on
 * the IO dispatcher, while the state updates happen back in the launched coroutine.
 */
package app.ticketing

import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.NewTicket
import ticket.CreateTicketUseCase
import viewmodel.base.StatefulViewModel

class SendTicketViewModel(
        private val createTicket: CreateTicketUseCase,
        private val errorParser: ThrowableErrorParser,
        coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<SendTicketViewModel.State>(
        State(),
        coroutineDispatcherProvider
) {
    fun createTicket(newTicket: NewTicket) {
        launch {
            // Set sending ticket state to loading before loading the request
            applyState {
                copy(sendingTicketState = Loading)
            }

            withContext(ioDispatcher()) {
                // runCatching turns any thrown exception into a Result, so the failure reaches
                // onFailure instead of crashing the coroutine.
                runCatching {
                    createTicket.create(
                            ticket = newTicket
                    )
                }
            }.onSuccess {
                // Success carries the submitted ticket itself, not any value returned by create.
                applyState { copy(sendingTicketState = Success(data = newTicket)) }
            }.onFailure { exception ->
                exception.printStackTrace()
                // Failure keeps both the raw exception and the parsed error for display.
                applyState { copy(sendingTicketState = Failure(exception, errorParser.parse(exception))) }
            }
        }
    }

    data class State(
            val sendingTicketState: Resource<NewTicket> = Idle
    )
}
