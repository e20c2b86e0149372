/*
 * Robolectric tests of the support pages reached from the side menu: the FAQ list, a subcategory,
 * a question and its send-ticket form; the ticket messages list and a ticket's page; and a ticket
 * list longer than its first page. Each test clears the backend's FAQ, adds one question and signs
 * in before any activity is built, so the pages load exactly that data. Tickets are created
 * through the app's own SendTicketViewModel taken from Koin, and each send settles to Success
 * before the pages are opened. The support pages live in a second activity: MenuActivity starts
 * it, and openFromMenu or the inline steps build it from MenuActivity's next started intent. The
 * navController extension then reads where its nav host stands.
 */
package taxi.tap30.passenger.feature.ticket

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend.FaqQuestion
import backend.signedInOnTheApp
import deeplink.Destination
import app.ticketing.SendTicketViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import resource.Success
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.NewTicket
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** Support from the side menu: its main page lists the FAQ and leads to a subcategory's questions. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TicketMainScreenTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    /** Opens [destination] from the side menu as the app does, and the page it hands on to. */
    private fun openFromMenu(destination: Destination): FragmentActivity {
        // MenuActivity gets the destination under the "menu_destination" extra; once set up, it
        // has started the activity that shows the page, and its shadow holds that intent.
        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            Intent().putExtra("menu_destination", destination)
        ).setup().get()
        // nextStartedActivity takes the intent off the shadow's queue, so the hand-off is read
        // once, right after the menu is set up.
        val next = shadowOf(menu).nextStartedActivity
        // The one-second settle lets the page's first load finish before callers look at it.
        return Robolectric.buildActivity(FragmentActivity::class.java, next).setup().get()
            .also { StartSetup.settle(timeoutMillis = 1_000) }
    }

    /**
     * Both casts throw if the receiver is not this app's FragmentActivity or has no
     * NavHostFragment under fragmentactivity_navhost, so use it only on the support activities
     * built here.
     */
    private val Activity.navController
        get() = ((this as FragmentActivity).supportFragmentManager
            .findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment).navController

    @Test
    fun supportShowsTheFaqAndOpensASubcategory() {
        val backend = StartSetup.backend
        // Cleared first, so the one question added next is the only FAQ entry, and the text and
        // order assertions below can only match it.
        backend.faq.clear()
        backend.faq += FaqQuestion("GENERAL", "Rides", "Lost items", "t1", "Lost item", "Send a ticket", true, "NOT_REQUIRED")
        // Signed in before any activity is built, so the first screens already see a signed-in
        // passenger.
        backend.signedInOnTheApp("09125550005")

        // From home, its side menu's support section: the menu activity, which hands the page on to its own activity.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The drawer is opened before the support section is clicked, as a person would reach it.
        StartSetup.openSideMenu(home)
        home.findViewById<View>(R.id.drawerMenuSupportSection).performClick()
        // Frames let the click's start of MenuActivity reach home's shadow before
        // nextStartedActivity is read.
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val support = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        // Checked right after setup, before any settle: the support activity's graph already
        // starts on ticketMainScreen.
        assertEquals(R.id.ticketMainScreen, support.navController.currentDestination?.id)
        // Waits until the FAQ's subcategory text shows, so the assertions run on the loaded list.
        StartSetup.settle { "Lost items" in StartSetup.texts(support) }
        assertTrue(StartSetup.texts(support).containsAll(listOf("Rides", "Lost items")))
        StartSetup.assertReadable(support.window.decorView)
        // The FAQ's title heads its list; the messages row and the phone come after it.
        val main = StartSetup.texts(support)
        // lastIndexOf puts even the title's last occurrence before "Rides". For texts [Support,
        // FAQs, Rides, Lost items, Messages], the checks are 1 < 2 and 3 < 4. A missing "Rides"
        // gives -1 and fails the first check.
        assertTrue(main.lastIndexOf(support.getString(R.string.faqs)) < main.indexOf("Rides") && main.indexOf("Lost items") < main.indexOf(support.getString(R.string.messages)))

        val faq = support.findViewById<RecyclerView>(R.id.recyclerview_support_faq)
        // Adapter position 1 is clicked, and the next assertion expects it to lead to the
        // subcategory screen; the !! fails the test if that holder isn't bound yet.
        faq.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        StartSetup.settle(timeoutMillis = 500)
        assertEquals(R.id.faqSubcategoryScreen, support.navController.currentDestination?.id)

        // Its question's send-ticket page reads apart: the question's title, then the field, then send.
        val question = { support.findViewById<RecyclerView>(R.id.recyclerview_faqsubcategory)?.findViewHolderForAdapterPosition(0) }
        StartSetup.settle { question() != null }
        question()!!.itemView.performClick()
        StartSetup.settle { support.findViewById<View>(R.id.smartbutton_faqquestion_sendticket)?.isShown == true }
        // The question's page reads its guide, then the button that sends a ticket.
        StartSetup.assertReadable(support.window.decorView)
        val send = support.getString(R.string.smartbutton_faqquestion_sendticket)
        // The filter keeps only these two texts in screen order. The equality then checks that
        // each shows exactly once and that the question's guide comes before the button's label.
        assertEquals(listOf("Send a ticket", send), StartSetup.texts(support).filter { it == "Send a ticket" || it == send })
        support.findViewById<View>(R.id.smartbutton_faqquestion_sendticket).performClick()
        StartSetup.settle { support.findViewById<View>(R.id.edtittext_sendticket)?.isShown == true }
        assertEquals(R.id.sendTicketScreen, support.navController.currentDestination?.id)
        StartSetup.assertReadable(support.window.decorView)
        // getLocationInWindow fills [x, y], and [1] is the top; a smaller top is higher, e.g.
        // title 120 < field 300 < button 900 passes.
        fun top(id: Int) = IntArray(2).also(support.findViewById<View>(id)::getLocationInWindow)[1]
        assertTrue(top(R.id.textview_sendticket_title) < top(R.id.edtittext_sendticket) && top(R.id.edtittext_sendticket) < top(R.id.smartbutton_sendticket))
    }

    @Test
    fun unreadAnswersOpenTheMessages() {
        val backend = StartSetup.backend
        backend.faq.clear()
        backend.faq += FaqQuestion("GENERAL", "Rides", null, "t1", "Lost item", "Send a ticket", true, "NOT_REQUIRED")
        backend.signedInOnTheApp("09125550006")
        // The ticket is created through the app's view model, so it exists at the backend before
        // the messages page loads.
        val sent = GlobalContext.get().get<SendTicketViewModel>().apply { createTicket(NewTicket("t1", null, "I left my bag")) }
        StartSetup.settle { sent.currentState.sendingTicketState is Success }
        // SupportMenuDestination(true) lands directly on ticketMessagesScreen, as the next
        // assertion requires.
        val tickets = openFromMenu(Destination.SupportMenuDestination(true))
        assertEquals(R.id.ticketMessagesScreen, tickets.navController.currentDestination?.id)
        // The ticket is listed, with no word of an empty list.
        StartSetup.settle { "Lost item" in StartSetup.texts(tickets) }
        StartSetup.assertReadable(tickets.window.decorView)
        // The first row's first text is the ticket's title.
        assertEquals("Lost item", StartSetup.texts(tickets.findViewById<RecyclerView>(R.id.recyclerview_ticketmessages).getChildAt(0)).first())
        assertFalse(StartSetup.texts(tickets).contains(tickets.getString(R.string.ticket_messages_empty)))
        // The ticket opens its page: its title over its messages, each message's text over its time.
        tickets.findViewById<RecyclerView>(R.id.recyclerview_ticketmessages).getChildAt(0).performClick()
        StartSetup.settle { "I left my bag" in StartSetup.texts(tickets) }
        StartSetup.assertReadable(tickets.window.decorView)
        val ticket = StartSetup.texts(tickets)
        // The range needs the title present (index ≥ 0) and before the message; a missing message
        // gives 0 until -1, an empty range, so the check fails; the message lists the texts.
        assertTrue(ticket.toString(), ticket.indexOf("Lost item") in 0 until ticket.indexOf("I left my bag"))
        assertEquals("I left my bag", StartSetup.texts(tickets.findViewById<RecyclerView>(R.id.recyclerview_ticketdetails_comments).getChildAt(0)).first())
        // Device Back returns to the messages, then to support's page.
        tickets.onBackPressedDispatcher.onBackPressed()
        // The first Back pops the ticket's page back to the list.
        StartSetup.settle { tickets.navController.currentDestination?.id == R.id.ticketMessagesScreen }
        assertEquals(R.id.ticketMessagesScreen, tickets.navController.currentDestination?.id)
        tickets.onBackPressedDispatcher.onBackPressed()
        // "Rides" showing marks support's main page as loaded before its destination is checked.
        StartSetup.settle { "Rides" in StartSetup.texts(tickets) }
        assertEquals(R.id.ticketMainScreen, tickets.navController.currentDestination?.id)
    }

    @Test
    fun theTicketListScrolledToItsEndShowsEachTicketOnce() {
        val backend = StartSetup.backend
        backend.faq.clear()
        backend.faq += FaqQuestion("GENERAL", "Rides", "Lost items", "t1", "Lost item", "Send a ticket", true, "NOT_REQUIRED")
        backend.signedInOnTheApp("09125550007")
        // Twelve tickets sent through the app: more than the list's first page of ten.
        repeat(12) { n ->
            GlobalContext.get().get<SendTicketViewModel>().run {
                createTicket(NewTicket("t1", null, "Bag $n"))
                StartSetup.settle { currentState.sendingTicketState is Success }
            }
        }
        val tickets = openFromMenu(Destination.SupportMenuDestination(true))
        val list = tickets.findViewById<RecyclerView>(R.id.recyclerview_ticketmessages)
        // Waits for at least the first page of ten before scrolling.
        StartSetup.settle { list.adapter!!.itemCount >= 10 }
        // Scrolling to the last loaded row moves to the list's end so that more can load.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartSetup.settle(timeoutMillis = 1_000)
        // Exactly 12: fewer means the remaining tickets never loaded, and more means some were
        // listed twice.
        assertEquals(12, list.adapter!!.itemCount)
    }
}
