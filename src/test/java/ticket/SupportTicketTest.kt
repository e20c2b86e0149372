/*
 * Sends support tickets through view models taken from the global Koin container, against the test
 * backend's FAQ. The FAQ is replaced by two questions, one that takes tickets and one that does
 * not. A ticket is sent on each, and then the tickets view model is observed until its list has
 * loaded.
 */
package ticket

import app.ticketing.SendTicketViewModel
import backend.StandInBackend.FaqQuestion
import backend.signedInOnTheApp
import loadable.isLoaded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import resource.Failure
import resource.Success
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.NewTicket
import ticket.messages.TicketMessagesViewModel
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** Support tickets on the app's own Koin graph: sent on an FAQ question, listed among the user's tickets. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SupportTicketTest {

    @get:Rule
    val freshApp = FreshApp()

    /**
     * Asks a view model for a new ticket and waits until its sending state ends in Success or
     * Failure, so the caller reads a settled result. apply returns that same view model.
     */
    private fun send(ticket: NewTicket): SendTicketViewModel =
        GlobalContext.get().get<SendTicketViewModel>().apply {
            createTicket(ticket)
            StartSetup.settle { currentState.sendingTicketState.let { it is Success || it is Failure } }
        }

    @Test
    fun aTicketOnATicketableQuestionIsSentAndListedAndOneOnAnyOtherIsRefused() {
        val backend = StartSetup.backend
        // Clearing first leaves only the two questions added below, whatever the backend started
        // with.
        backend.faq.clear()
        // The seventh argument is the ticketable flag, true for t1 and false for t2. That flag is
        // what makes the two sends below succeed and fail.
        backend.faq += FaqQuestion("GENERAL", "Rides", null, "t1", "Lost item", "Send a ticket", true, "NOT_REQUIRED")
        backend.faq += FaqQuestion("GENERAL", "Rides", null, "t2", "Prices", "See the fares page", false, "NOT_REQUIRED")
        backend.signedInOnTheApp("09125550004")

        assertTrue(send(NewTicket("t1", null, "I left my bag")).currentState.sendingTicketState is Success)
        assertTrue(send(NewTicket("t2", null, "Too high")).currentState.sendingTicketState is Failure)

        val tickets = GlobalContext.get().get<TicketMessagesViewModel>()
        // An observer that is never removed keeps the state live data active while the test waits
        // for the messages.
        tickets.stateLiveData().observeForever { }
        StartSetup.settle { tickets.currentState.messages.isLoaded() }
        // Only the accepted ticket is listed, as its question's title paired with the text that
        // was sent.
        assertEquals(listOf("Lost item" to "I left my bag"), tickets.currentState.messages.data!!.map { it.title to it.body })
    }
}
