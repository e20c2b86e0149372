package taxi.tap30.passenger.ui.controller

import android.view.View
import app.pricing2.RideStore
import backend.activeRideOnTheApp
import backend.signedInOnTheApp
import deeplink.AppDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
// A sandbox apart from the other tests that start the app: the app's Koin outlives each test in its sandbox.
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GallaRoScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun theRideScreenShowsTheDriverAndFollowsTheRideUntilBoarding() {
        // The passenger's ride at the server and on the app (the ride polling that the host runs follows the server's).
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550138")
        val ride = backend.activeRideOnTheApp("09125550138", "DRIVER_ASSIGNED")
        val rides = GlobalContext.get().get<RideStore>()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 300)

        activity.openRide(activity)
        StartSetup.settle(timeoutMillis = 1_000)
        assertEquals(R.id.gallaRoScreen, activity.getNavController().currentDestination?.id)
        assertTrue(StartSetup.texts(activity).containsAll(listOf("Sara Karimi", "Pride white")))
        val cancel = activity.findViewById<View>(R.id.driverInfoCancelRideLayout)
        assertEquals(View.VISIBLE, cancel.visibility)

        // Once on board the ride can no longer be cancelled from the sheet.
        backend.ride(ride.id.id).status = "ON_BOARD"
        rides.setRide(ride.copy(status = RideStatus.ON_BOARD))
        StartSetup.settle { cancel.visibility == View.GONE }
        assertEquals(View.GONE, cancel.visibility)

        // The ride's settings open the edit page of this ride, in its own activity.
        activity.findViewById<View>(R.id.rideSettingGroup).performClick()
        val editing = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentActivity::class.java.name, editing.component?.className)
        assertEquals(ride.id.id, (editing.getSerializableExtra("frag_dest") as AppDestination.RideEditDestination).ride.id.id)
    }
}
