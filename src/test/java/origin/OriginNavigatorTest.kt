/*
 * Drives OriginNavigator over the real ride request navigation graph. Plain navigators stand in
 * for fragments and dialogs, so no UI is built. After newOriginSelected, each case reads the
 * current destination and the arguments of the top back stack entry. With no destinations known,
 * the navigator goes on to destination selection. When destinations come from the screen args or
 * from a pending deep link, it goes straight to the ride preview, carrying the picked origin.
 */
package origin

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import org.robolectric.RuntimeEnvironment
import app.ui.util.DeepLinkHandler
import com.zalrerex.cartographer.LatLng
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tapsi.passenger.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OriginNavigatorTest {

    /** Walks the ride request graph without building its fragments. */
    private class PlainNavigator(private val name: String) : Navigator<NavDestination>() {
        /**
         * These navigators are registered under the fragment and dialog names, so the graph's
         * destinations of those kinds inflate as plain NavDestinations.
         */
        override fun createDestination() = NavDestination(name)
    }

    private val deepLinks = DeepLinkHandler()

    private val navController = NavHostController(RuntimeEnvironment.getApplication()).apply {
        navigatorProvider.addNavigator("fragment", PlainNavigator("fragment"))
        navigatorProvider.addNavigator("dialog", PlainNavigator("dialog"))
        // setGraph comes after both navigators are added, because inflating the graph needs a
        // navigator for each destination kind it uses.
        setGraph(R.navigation.ride_request_nav_graph)
    }

    private val pickup = LatLng(35.70, 51.40)

    /**
     * Reads from the top back stack entry. The !! fails the test if navigation left no entry or no
     * arguments.
     */
    private fun argument(key: String) = navController.currentBackStackEntry!!.arguments!!.get(key)

    @Test
    fun anOriginWithoutDestinationsGoesOnToPickADestinationFromIt() {
        OriginNavigator(navController, deepLinks).newOriginSelected(SelectOriginScreenArgs(), null, pickup)

        assertEquals(R.id.select_new_destination_view, navController.currentDestination?.id)
        val params = argument("params") as DestinationScreenParams
        assertEquals(Coordinates(35.70, 51.40), params.origin)
        assertEquals(emptyList<Coordinates>(), params.destinations)
    }

    @Test
    fun destinationsAlreadyChosenOrLinkedGoStraightToTheRidePreview() {
        val destination = Coordinates(35.80, 51.50)
        val edit = SelectOriginScreenArgs(params = OriginScreenParams(Coordinates(35.6, 51.3), listOf(destination), 5, true))
        OriginNavigator(navController, deepLinks).newOriginSelected(edit, null, pickup)

        assertEquals(R.id.ride_preview_view, navController.currentDestination?.id)
        val request = argument("param") as TorvaVexRequestData
        // The origin passed on is the picked pickup point, not the origin held in the screen
        // params.
        assertEquals(Coordinates(35.70, 51.40), request.origin)
        assertEquals(listOf(destination), request.destinations)
        assertEquals(5, request.waitingTime)

        // A deep link set on the shared handler supplies the destinations when the screen args
        // hold none. Here the waiting time is 0 and there is no return trip.
        deepLinks.setDeepLink(DeepLinkDefinition.RideLocationsSelected(null, listOf(LatLng(35.9, 51.6)), waitingTime = 0, hasReturn = false))
        OriginNavigator(navController, deepLinks).newOriginSelected(SelectOriginScreenArgs(), null, pickup)
        assertEquals(listOf(Coordinates(35.9, 51.6)), (argument("param") as TorvaVexRequestData).destinations)
    }
}
