package taxi.tap30.passenger.feature.history

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.Toolbar
import backend.StandInBackend
import backend.signedInOnTheApp
import deeplink.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** Ride history from the side menu: its page lists the passenger's rides that are over, not the one in progress, and its toolbar's back closes it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RideHistoryScreenTest {

    @get:Rule
    val freshApp = FreshApp()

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
        backend.ride("09125550011", "Home", "Work", "FINISHED")
        backend.ride("09125550011", "Gym", "Park", "ON_BOARD")

        val menu = Robolectric.buildActivity(
            MenuActivity::class.java,
            Intent().putExtra("menu_destination", Destination.RideHistoryMenuDestination)
        ).setup().get()
        val history = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        StartSetup.settle { "Home" in StartSetup.texts(history) }

        assertEquals(listOf("Home", "Work"), StartSetup.texts(history).filter { it in setOf("Home", "Work", "Gym", "Park") })

        val back = ArrayList<View>()
        history.findViewById<Toolbar>(R.id.rideHistoryToolbar)
            .findViewsWithText(back, history.getString(R.string.back), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        back.single().performClick()
        assertTrue(history.isFinishing)
    }
}
