/*
 * Checks that RideNavGraphDirections' actions store their arguments in bundles that each
 * destination's fromBundle reads back. Arguments left out come back with their defaults.
 */
package app.ride.navigation

import android.app.Application
import app.selectdestination.SelectDestinationScreenArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import origin.SelectOriginScreenArgs
import passenger.navigation2.GeneralGuideScreenArgs

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideNavGraphDirectionsTest {

    @Test
    fun rideRequestActionsCarryTheArgumentsTheirDestinationsRead() {
        val origin = RideNavGraphDirections.actionOpenOriginSelectionView(isEdit = true)
        // The action id must match the one in ViewIds, or navigation would take a different
        // action.
        assertEquals(ViewIds.action_open_origin_selection_view, origin.actionId)
        val originArgs = SelectOriginScreenArgs.fromBundle(origin.arguments)
        // Only isEdit was passed, so hasResetEverything and params read back as their defaults,
        // false and null.
        assertTrue(originArgs.isEdit)
        assertFalse(originArgs.hasResetEverything)
        assertNull(originArgs.params)

        val guide = RideNavGraphDirections.actionGlobalGuideScreenDestination("description", title = "title")
        val guideArgs = GeneralGuideScreenArgs.fromBundle(guide.arguments)
        assertEquals("description", guideArgs.description)
        assertEquals("title", guideArgs.title)
        // buttonText was not passed and reads back as null.
        assertNull(guideArgs.buttonText)

        // Required nullable arguments must be present even when null.
        val destination = RideNavGraphDirections.actionGlobalDestinationSelectionView("home", null, null)
        val destinationArgs = SelectDestinationScreenArgs.fromBundle(destination.arguments)
        assertEquals("home", destinationArgs.destinationId)
        assertNull(destinationArgs.relatedPoiId)
    }
}
