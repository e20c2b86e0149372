/*
 * Opens the select-new-destination screen alone in a bare activity, inside the ride-request
 * navigation graph, with its start destination moved to that screen. It passes in a chosen origin
 * and checks that the default hint shows. It then feeds the screen two suggestion results
 * directly. A declined result leaves navigation where it is. An accepted result moves to the ride
 * preview and makes the suggested point the home view model's only destination.
 */
package taxi.tap30.passenger.feature.home.destination

import androidx.appcompat.app.AppCompatActivity
import app.selectdestination.SelectNewDestinationScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidx.navigation.fragment.NavHostFragment
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.DraneRelResult
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/**
 * Uses a lazily loaded application, and the FreshApp rule gives each test a fresh app.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SelectNewDestinationScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun theScreenOpensFromAChosenOriginAndATakenSuggestionGoesOnToTheRidePreview() {
        // The controller is built but not yet set up, so the theme can be applied before onCreate
        // inflates any views.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.Tap30Base)
        val activity = controller.setup().get()
        val host = NavHostFragment()
        // commitNow attaches the host synchronously, so its navController is ready on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        // As HomeScreen does: the ride-request graph, started where the origin screen leads.
        val graph = nav.navInflater.inflate(R.navigation.ride_request_nav_graph)
        // Without this override, the graph would begin at its own start destination, not at this
        // screen.
        graph.setStartDestination(R.id.select_new_destination_view)
        val origin = Coordinates(35.70, 51.40)
        // The three leading nulls leave the other arguments empty; the params carry the origin, no
        // destinations, a waiting time of 0 and no return trip.
        nav.setGraph(graph, SelectNewDestinationScreenArgs(
            null, null, null, DestinationScreenParams(origin, emptyList(), waitingTime = 0, hasReturn = false)
        ).toBundle())
        StartSetup.settle(timeoutMillis = 1_000)
        // The nav host's primary navigation fragment is the screen for the current destination.
        val screen = host.childFragmentManager.primaryNavigationFragment as SelectNewDestinationScreen
        val texts = StartSetup.texts(activity)
        // texts.toString() is the failure message, so a failing run lists what was on screen.
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.new_destination_default_hint)))

        // A declined suggestion only marks where the camera goes; a taken one becomes the destination.
        val suggested = LatLng(35.7250, 51.2756)
        // The call returns true even for a declined result, and the destination stays put.
        assertTrue(screen.onResultProvided(Unit, DraneRelResult(suggested, accepted = false)))
        assertEquals(R.id.select_new_destination_view, nav.currentDestination?.id)
        // The accepted result navigates at once, so the next line can check the destination
        // without settling first.
        assertTrue(screen.onResultProvided(Unit, DraneRelResult(suggested, accepted = true)))
        assertEquals(R.id.ride_preview_view, nav.currentDestination?.id)
        StartSetup.settle(timeoutMillis = 1_000) // the preview screen opens and takes the new route
        assertTrue(host.childFragmentManager.primaryNavigationFragment is taxi.tap30.passenger.feature.home.newridepreview.TorvaVexScreen)
        // The home view model now holds exactly the suggested point as its destination list.
        assertEquals(listOf(suggested), screen.homeViewModel.currentState.destinations.map { it.position })
    }
}
