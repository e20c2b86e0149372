/*
 * Cancels a ride whose driver has arrived, where the chosen reason leads to a penalty page before
 * the cancel goes through. The backend holds one reason, a 30000 penalty and a ride with an
 * origin, a destination and a passenger share, and the app opens that ride at start. The local
 * page() helper presses the sheet's cancel button and returns the penalty dialog, so the test
 * opens the page twice: once to back out and check that nothing was cancelled, and once to
 * confirm. The result is checked at the backend, through the reason's code on the ride and the
 * penalty taken from the account's credit.
 */
package taxi.tap30.passenger.feature.ride.cancellation

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.SecondaryButton
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/** Once the driver has arrived, the server's reasons ask to confirm the penalty on a page of their own. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CancellationPenaltyTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun cancellingAfterTheDriverArrivedShowsThePenaltyAndCancelsOnceConfirmed() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550211")
        backend.cancellationReasons["CHANGED_MIND"] = "I changed my mind"
        backend.arrivedCancellationPenalty = 30_000
        // The passenger's ride, its driver arrived, at the server: the app's start opens it.
        val ride = backend.addRide("09125550211").also { it.status = "DRIVER_ARRIVED" }
        backend.trip(ride.id).apply {
            origin = StandInBackend.place("Home", 35.7, 51.4)
            destinations.add(StandInBackend.place("Work", 35.8, 51.5))
            passengerShare = 60_000
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Waiting for the cancel control to be shown, rather than for a destination, covers the
        // app opening the ride on its own at start.
        StartSetup.settle { activity.findViewById<View>(R.id.driverInfoCancelRideLayout)?.isShown == true }

        activity.findViewById<View>(R.id.driverInfoCancelRideLayout).performClick()
        StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.cancelRideDialog }
        val sheet = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<CancelRideBottomSheet>().single().requireDialog()
        // The question, then the server's reasons in its order.
        val reason = 1 + backend.cancellationReasons.keys.indexOf("CHANGED_MIND")
        sheet.findViewById<RecyclerView>(R.id.recyclerview_cancelride_q_and_a).findViewHolderForAdapterPosition(reason)!!.itemView.performClick()
        // Each call clicks cancel on the same sheet again, so the sheet must still be showing when
        // page() runs, which the return path below checks.
        fun page(): android.app.Dialog {
            sheet.findViewById<PrimaryButton>(R.id.button_cancelride_cancel).primaryButtonMaterialButton.performClick()
            StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.cancellationRideReasonInfo }
            assertEquals(R.id.cancellationRideReasonInfo, activity.getNavController().currentDestination?.id)
            return activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
                .childFragmentManager.fragments.filterIsInstance<CancellationRideReasonInfoScreen>().single().requireDialog()
        }
        // Its return button keeps the ride: the page closes over the ride screen's cancel sheet (it left a bare splash).
        page().findViewById<PrimaryButton>(R.id.cancelRideReturnBtn).primaryButtonMaterialButton.performClick()
        StartSetup.settle(timeoutMillis = 2_000)
        // The last two back stack entries must be the ride screen and then its cancel sheet, so
        // the return button pops only the penalty page.
        assertEquals(listOf(R.id.gallaRoScreen, R.id.cancelRideDialog), activity.getNavController().currentBackStack.value.takeLast(2).map { it.destination.id })
        assertEquals(null, backend.ride(ride.id).cancellationCode)
        val page = page()
        assertEquals("The driver has arrived: cancelling now costs 30000 IRR from your wallet",
            page.findViewById<TextView>(R.id.infoTextTextView).text.toString())
        // Its title, then its text, then its buttons.
        StartSetup.assertReadable(page.window.decorView)
        val texts = StartSetup.texts(page.window.decorView)
        val order = listOf("Your driver is waiting for you", "The driver has arrived: cancelling now costs 30000 IRR from your wallet",
            page.context.getString(R.string.cancel_ride_button)).map(texts::indexOf)
        // Requiring the first index to be non-negative and the list to be sorted also proves the
        // other texts were found, since a missing text gives -1 and breaks the order.
        assertTrue(texts.toString(), order.first() >= 0 && order == order.sorted())

        page.findViewById<SecondaryButton>(R.id.cancelRideButton).secondaryButtonMaterialButton.performClick()
        StartSetup.awaitServer { backend.ride(ride.id).cancellationCode != null }
        assertEquals("CHANGED_MIND", backend.ride(ride.id).cancellationCode)
        // The 30_000 arrived penalty set above shows up as a negative credit of the same amount.
        assertEquals(-30_000L, backend.account("09125550211").credit)
    }
}
