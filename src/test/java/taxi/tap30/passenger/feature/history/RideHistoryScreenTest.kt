package taxi.tap30.passenger.feature.history

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import backend.StandInBackend
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import app.remote.PreBookService
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** Ride history from the side menu: its page lists the passenger's rides that are over, not the one in progress, and its toolbar's back closes it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RideHistoryScreenTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    private fun StandInBackend.ride(phoneNumber: String, from: String, to: String, status: String) =
        addRide(phoneNumber).also { ride ->
            trip(ride.id).origin = StandInBackend.place(from, 35.7, 51.4)
            trip(ride.id).destinations.add(StandInBackend.place(to, 35.8, 51.5))
            ride.status = status
        }

    @Test
    fun theMenusRideHistoryListsTheRidesThatAreOverAndItsBackClosesIt() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550011")
        // From home, its side menu, whose ride history row opens the menu activity, which hands the page on to its own
        // activity. The rides come once home is up: one under way at the start would open the ride, not home.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        backend.ride("09125550011", "Home", "Work", "FINISHED")
        backend.ride("09125550011", "Gym", "Park", "ON_BOARD")
        // A ride booked for later heads the list with its cancel button.
        runBlocking { GlobalContext.get().get<PreBookService>().submitPreBook(SubmitPreBook(Place("Depot", "Depot st", Coordinates(35.70, 51.40)),
            listOf(Place("Airport", "Airport rd", Coordinates(35.69, 51.31))), System.currentTimeMillis() + 2 * 3_600_000, "NORMAL", 1)) }
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_ride_history)).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val history = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        StartSetup.settle { "Home" in StartSetup.texts(history) }

        assertEquals(listOf("Home", "Work"), StartSetup.texts(history).filter { it in setOf("Home", "Work", "Gym", "Park") })
        // The booked ride's cancel button shows its word, with no ring turning while nothing loads.
        StartSetup.settle { history.findViewById<View>(R.id.button_text_view)?.isShown == true }
        assertTrue(history.findViewById<View>(R.id.button_text_view).isShown && !history.findViewById<View>(R.id.button_progressbar).isShown)
        StartSetup.assertReadable(history.window.decorView)
        // The booked ride's row reads its route, its date, its price under its label, then Cancel ride, which looks like a button.
        val cancel = history.findViewById<View>(R.id.cancelRideButton)
        val row = StartSetup.texts(cancel.parent as View)
        val price = history.findViewById<TextView>(R.id.approximatelyPriceTextView).text.toString()
        val date = history.findViewById<TextView>(R.id.rideDateTimeTextView).text.toString()
        assertEquals(listOf("Depot st", "Airport rd", date, history.getString(R.string.text_view9), price, history.getString(R.string.cancel_ride_button)), row)
        assertTrue(cancel.background != null)
        // Its cancel page reads its title and description, then return and confirm; back returns to the list.
        cancel.performClick()
        StartSetup.settle { history.findViewById<View>(R.id.Button_confirm)?.isShown == true }
        StartSetup.assertReadable(history.window.decorView)
        val page = listOf(R.string.cancel_prebook_title, R.string.cancel_prebook_description, R.string.return_cancel_prebook, R.string.confirm_cancel_prebook).map(history::getString)
        assertEquals(page, StartSetup.texts(history).filter { it in page })
        history.onBackPressedDispatcher.onBackPressed()
        StartSetup.settle { "Home" in StartSetup.texts(history) }

        // A ride's row opens its details: the map, the route, the driver, the price, the payment, the rating and the ride's id in reach.
        val list = history.findViewById<RecyclerView>(R.id.recyclerview_ridehistory_list)
        (0 until list.childCount).map(list::getChildAt)
            .first { row -> ArrayList<View>().also { row.findViewsWithText(it, "Home", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }.performClick()
        StartSetup.settle { history.findViewById<TextView>(R.id.textview_ridehistorydetails_rideid)?.text?.isNotEmpty() == true }
        StartSetup.assertReadable(history.window.decorView)
        // The receipt's line reads its name, its amount, then the amount's unit.
        assertEquals("IRR", StartSetup.texts(history.findViewById<View>(R.id.rideHistoryItemValue).parent as View).last())
        val detailsBack = ArrayList<View>()
        history.findViewById<Toolbar>(R.id.fancytoolbar_ridehistorydetails)
            .findViewsWithText(detailsBack, history.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        detailsBack.single().performClick()
        StartSetup.settle { history.findViewById<View>(R.id.rideHistoryToolbar)?.isShown == true }

        val back = ArrayList<View>()
        history.findViewById<Toolbar>(R.id.rideHistoryToolbar)
            .findViewsWithText(back, history.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        back.single().performClick()
        assertTrue(history.isFinishing)
    }
}
