/*
 * Exercises DeepLinkHandler with Robolectric's Uri parsing. parseDeepLink turns ride and geo links
 * into a RideLocationsSelected definition, or null. setDeepLinkByUri, currentDeepLink and
 * deepLinkHandled keep one pending link between them.
 */
package app.ui.util

import android.app.Application
import android.net.Uri
import com.zalrerex.cartographer.LatLng
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeepLinkHandlerTest {

    /**
     * One handler per test instance; the pending-link test relies on its state carrying across
     * calls.
     */
    private val handler = DeepLinkHandler()

    /**
     * The cast is to a nullable type: a null result passes through, while a definition of another
     * type would throw.
     */
    private fun rideOf(link: String) = handler.parseDeepLink(Uri.parse(link)) as DeepLinkDefinition.RideLocationsSelected?

    @Test
    fun rideLinksTakeThePickupAndDestinationsUnderAnyOfTheirNames() {
        val app = rideOf("tapsi://ride?pickup=35.7,51.4&destination=35.8,51.5&service=LINE")!!
        assertEquals(LatLng(35.7, 51.4), app.origin)
        assertEquals(listOf(LatLng(35.8, 51.5)), app.destinations)
        assertEquals("LINE", app.serviceKeySelected)

        // Repeated daddr parameters each add a destination, in order.
        val maps = rideOf("https://maps.google.com/?saddr=35.7,51.4&daddr=35.8,51.5&daddr=35.9,51.6")!!
        assertEquals(LatLng(35.7, 51.4), maps.origin)
        assertEquals(listOf(LatLng(35.8, 51.5), LatLng(35.9, 51.6)), maps.destinations)

        // dropOff is one more accepted name for the destination.
        assertEquals(listOf(LatLng(35.8, 51.5)), rideOf("tap30://ride?dropOff=35.8,51.5")!!.destinations)
    }

    @Test
    fun aRideLinkWithoutAUsableLocationGivesNothing() {
        // A coordinate without a longitude and a non-numeric one give no ride; an ftp scheme gives
        // no definition at all.
        assertNull(rideOf("tapsi://ride?pickup=35.7&destination=north"))
        assertNull(handler.parseDeepLink(Uri.parse("ftp://ride?pickup=35.7,51.4")))
    }

    @Test
    fun aGeoLinkIsADestinationOnlyRide() {
        // The q coordinate, not the one after geo:, becomes the single destination, and there is
        // no origin.
        val ride = rideOf("geo:35.7,51.4?q=35.71,51.41")!!
        assertNull(ride.origin)
        assertEquals(listOf(LatLng(35.71, 51.41)), ride.destinations)
    }

    @Test
    fun aPendingLinkIsClearedOnlyByTheLinkThatWasHandled() {
        val first = handler.setDeepLinkByUri(Uri.parse("tapsi://ride?pickup=35.7,51.4"))!!
        val second = handler.setDeepLinkByUri(Uri.parse("tapsi://ride?pickup=35.8,51.5"))!!
        // Handling the older link leaves the newer one pending; only handling the current link
        // clears it.
        handler.deepLinkHandled(first)
        assertEquals(second, handler.currentDeepLink())
        handler.deepLinkHandled(second)
        assertNull(handler.currentDeepLink())
    }
}
