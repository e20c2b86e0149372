/*
 * Books a ride for later without the app's own activities. After sign-in and InitUseCase, a
 * NavHostFragment is hosted in a themed AppCompatActivity, and the ride-request graph starts at
 * the date picker with origin and destination arguments. Two submit presses lead through the
 * submit screen, and the booking is then read back through PreBookService. The start destination
 * is set on the inflated graph before setGraph, because setGraph opens that destination with the
 * bundle given.
 */
package taxi.tap30.passenger.feature.prebook.fragment

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.init.InitUseCase
import app.navigation3.DatePickerPreBookScreenArgs
import app.remote.PreBookService
import backend.signedInOnTheApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PreBookScreensTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun aTimePickedForLaterIsPricedAndTheRideIsBookedAtTheServer() {
        StartSetup.backend.features["preBooking"] = true
        StartSetup.backend.signedInOnTheApp("09125550033")
        // runBlocking lets the init use case finish before any activity is built.
        runBlocking { GlobalContext.get().get<InitUseCase>().execute() }
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is applied before setup, since setup runs onCreate and the views are inflated
        // under whatever theme is set then.
        controller.get().setTheme(R.style.Tap30Base)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController is usable on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        // As the ride preview's book-for-later does: the ride-request graph at the date picker.
        val graph = nav.navInflater.inflate(R.navigation.ride_request_nav_graph)
        graph.setStartDestination(R.id.prebook_date_picker_view)
        // The origin is Home and the single destination is Work. The last two arguments are passed
        // as the args class takes them.
        nav.setGraph(graph, DatePickerPreBookScreenArgs(
            Place("Home", "Home st", Coordinates(35.70, 51.40)), arrayOf(Place("Work", "Work st", Coordinates(35.75, 51.42))), 1, "NORMAL"
        ).toBundle())
        StartSetup.settle(timeoutMillis = 1_000)

        // The first time on offer is priced, then booked.
        activity.findViewById<PrimaryButton>(R.id.submitButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle { nav.currentDestination?.id == R.id.prebook_submit_view }
        assertEquals(R.id.prebook_submit_view, nav.currentDestination?.id)
        activity.findViewById<PrimaryButton>(R.id.submitPrebookSubmit).primaryButtonMaterialButton.performClick()
        // Booking is judged done only once the backend has recorded the POST.
        StartSetup.settle { StartSetup.backend.calls().contains("POST v2.1/preBooking") }
        val booked = runBlocking { GlobalContext.get().get<PreBookService>().getPreBooks() }
        // single() throws on zero or several bookings, so exactly one ride must exist, going to
        // Work.
        assertEquals(listOf("Work"), booked.single().destinations.map { it.shortAddress })
        // 55 × 60,000 = 3,300,000 ms, so the reserved time must lie more than 55 minutes after
        // now.
        assertTrue(booked.single().reservedTime.timeMillis > System.currentTimeMillis() + 55 * 60_000)
    }
}
