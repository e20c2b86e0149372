/*
 * Cancels an active ride from the ride screen's cancel sheet, choosing a reason that the backend
 * supplied. Before MainActivity starts, the backend is seeded with a news item, two cancellation
 * reasons and a ride in the DRIVER_ASSIGNED state. The test opens the ride, checks the news, and
 * then clicks the sheet's reason list and its cancel button. Success is judged at the backend, by
 * the cancellation code stored on the ride.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.activeRideOnTheApp
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CancelRideBottomSheetTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun theRideSheetListsTheNewsAndCancelsWithAReasonTheServerOffers() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550133")
        backend.addNews("Road works on the bridge", "Expect delays", "http://127.0.0.1:1/news.png", "More", "http://127.0.0.1:1/news")
        backend.cancellationReasons["DRIVER_LATE"] = "The driver is late"
        backend.cancellationReasons["CHANGED_MIND"] = "I changed my mind"
        val ride = backend.activeRideOnTheApp("09125550133", "DRIVER_ASSIGNED")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 300)
        activity.openRide(activity)
        StartSetup.settle { StartSetup.texts(activity).contains("Road works on the bridge") }
        assertTrue(StartSetup.texts(activity).contains("Road works on the bridge"))

        activity.findViewById<View>(R.id.driverInfoCancelRideLayout).performClick()
        StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.cancelRideDialog }
        // The sheet is a dialog fragment among the nav host's child fragments, and single() fails
        // if none or more than one is present.
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<CancelRideBottomSheet>().single().requireDialog()
        // The question, then the server's reasons in its order.
        sheet.findViewById<RecyclerView>(R.id.recyclerview_cancelride_q_and_a).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        sheet.findViewById<PrimaryButton>(R.id.button_cancelride_cancel).primaryButtonMaterialButton.performClick()
        // Waits on the server alone: the home map that the app goes back to needs the map engine.
        StartSetup.awaitServer { backend.ride(ride.id.id).cancellationCode != null }
        assertEquals("CHANGED_MIND", backend.ride(ride.id.id).cancellationCode)
    }
}
