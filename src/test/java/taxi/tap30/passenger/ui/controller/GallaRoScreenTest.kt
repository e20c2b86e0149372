package taxi.tap30.passenger.ui.controller

import android.view.View
import app.mapper.toRide
import app.pricing2.RideStore
import com.google.gson.Gson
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
import taxi.tap30.api.RideDto
import taxi.tap30.passenger.domain.entity.Ride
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

    private fun ride(status: String): Ride = GlobalContext.get().get<Gson>().fromJson(
        """{"id":"r1","status":"$status","serviceKey":"NORMAL","numberOfPassengers":1,"passengerShare":12000,
           "origin":{"shortAddress":"Home","address":"Home","location":{"latitude":35.7,"longitude":51.4}},"destinations":[{"shortAddress":"Work","address":"Work","location":{"latitude":35.8,"longitude":51.5}}],"waitingTime":0,"paymentMethod":"CASH","passengerPrice":12000,"hasReturn":false,"createdAt":0,
           "driver":{"profile":{"firstName":"Sara","lastName":"Karimi","phoneNumber":"09120000000","hearingImpaired":false},
             "vehicle":{"color":"white","model":"Pride","plateNumber":{"type":"OTHER","payload":{}}}}}""",
        RideDto::class.java
    ).toRide()

    @Test
    fun theRideScreenShowsTheDriverAndFollowsTheRideUntilBoarding() {
        val rides = GlobalContext.get().get<RideStore>()
        rides.setRide(ride("DRIVER_ASSIGNED"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 300)

        activity.openRide(activity)
        StartSetup.settle(timeoutMillis = 1_000)
        assertEquals(R.id.gallaRoScreen, activity.getNavController().currentDestination?.id)
        assertTrue(StartSetup.texts(activity).containsAll(listOf("Sara Karimi", "Pride white")))
        val cancel = activity.findViewById<View>(R.id.driverInfoCancelRideLayout)
        assertEquals(View.VISIBLE, cancel.visibility)

        // Once on board the ride can no longer be cancelled from the sheet.
        rides.setRide(ride("ON_BOARD"))
        StartSetup.settle { cancel.visibility == View.GONE }
        assertEquals(View.GONE, cancel.visibility)

        // The ride's settings open the edit page of this ride, in its own activity.
        activity.findViewById<View>(R.id.rideSettingGroup).performClick()
        val editing = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentActivity::class.java.name, editing.component?.className)
        assertEquals("r1", (editing.getSerializableExtra("frag_dest") as AppDestination.RideEditDestination).ride.id.id)
    }
}
