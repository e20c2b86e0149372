/*
 * Checks SendTicketViewModel with a hand-written TicketService behind the real
 * CreateTicketUseCase. A ticket is sent first to a service that accepts it, then to one that
 * throws. The view model's sendingTicketState is read after each createTicket call, and the stub
 * error parser's prefix shows that the refusal passed through it.
 */
package app.ticketing

import android.app.Application
import app.api.ThrowableErrorParser
import app.remote.TicketService
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.Failure
import resource.Success
import taxi.tap30.passenger.domain.entity.FaqTag
import taxi.tap30.passenger.domain.entity.FaqTree
import taxi.tap30.passenger.domain.entity.NewTicket
import taxi.tap30.passenger.domain.entity.Ticket
import ticket.CreateTicketUseCase

/** The support job's "send a ticket": the ticket reaches the ticket service; a refusal shows its parsed error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SendTicketViewModelTest {

    /**
     * With refuse set, createTicket throws before recording anything; otherwise it stores the
     * ticket. The methods this test never reaches throw, so any unexpected call fails the test.
     */
    private class Tickets(val refuse: Boolean) : TicketService {
        val sent = mutableListOf<NewTicket>()
        override suspend fun createTicket(ticket: NewTicket) {
            if (refuse) error("ride is too old")
            sent += ticket
        }
        /**
         * Reports how many tickets were accepted.
         */
        override suspend fun getActiveTicketsCount(): Int = sent.size
        override suspend fun getTickets(page: Int, pageSize: Int): List<Ticket> = error("not asked")
        override suspend fun getFaqTree(tag: FaqTag): FaqTree = error("not asked")
        override suspend fun getTicketById(ticketId: String): Ticket = error("not asked")
    }

    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * Prefixes the throwable's message, so the asserted title "not sent: ride is too old" shows
     * the service's error came through this parser.
     */
    private val parser = object : ThrowableErrorParser {
        override fun parse(th: Throwable): String = "not sent: ${th.message}"
    }

    @Test
    fun aTicketIsSentOrItsRefusalShown() {
        val ticket = NewTicket("q7", "ride-1", "The driver took a longer way")
        val server = Tickets(refuse = false)
        val viewModel = SendTicketViewModel(CreateTicketUseCase(server), parser, dispatchers)
        viewModel.createTicket(ticket)
        assertEquals(listOf(ticket), server.sent)
        // The Success state carries the sent ticket itself.
        assertEquals(Success(ticket), viewModel.currentState.sendingTicketState)

        // The refusal gets its own view model, so the first one's Success state cannot carry into
        // this check.
        val refusing = SendTicketViewModel(CreateTicketUseCase(Tickets(refuse = true)), parser, dispatchers)
        refusing.createTicket(ticket)
        assertEquals("not sent: ride is too old", (refusing.currentState.sendingTicketState as Failure).title)
    }
}
