package payment

import android.view.View
import backend.StandInBackend
import backend.signedInOnTheApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/**
 * Job 15: the ride sheet's payment section opens the change-payment page, whose methods rest on the
 * payment setting that the app's start loads through its work (FetchPaymentSettingWorker) and on the
 * ride's tipping info (each ride status carries it, a tip offered or not); the passenger picks the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChangeRidePaymentScreenTest {
    // The ride screen below may keep an animation going: frames come as the clock moves on.
    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun aCashRideIsPaidFromTheWalletOnceThePassengerPicksIt() {
        val phoneNumber = "09125550185"
        val backend = StartSetup.backend
        backend.signedInOnTheApp(phoneNumber)
        backend.account(phoneNumber).credit = 100_000
        // The passenger's ride in progress at the server: the app's start opens it, and polls it as the app's init starts.
        backend.ridePollingSeconds = 1
        val ride = backend.addRide(phoneNumber).also { it.status = "ON_BOARD" }
        backend.trip(ride.id).apply {
            origin = StandInBackend.place("Home", 35.7, 51.4)
            destinations.add(StandInBackend.place("Work", 35.8, 51.5))
            passengerShare = 60_000
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.gallaRoScreen }
        StartSetup.settle { activity.findViewById<View>(R.id.gallaRoAddTipContainer)?.isShown == true }

        activity.findViewById<View>(R.id.gallaRoPaymentContainer).performClick()
        val page = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        StartSetup.settle { StartSetup.texts(page).contains("Tapsi wallet") }
        StartSetup.press(page, "Tapsi wallet")
        StartSetup.settle(timeoutMillis = 1_000)
        StartSetup.press(page, "Change to tapsi wallet")
        StartSetup.settle { page.isFinishing }

        assertEquals("CREDIT", backend.ride(ride.id).paymentMethod)
        assertEquals(true, page.isFinishing)
    }

    // The stand-in outlives the test class: a failed run leaves it polling at its usual pace as well.
    @After
    fun tearDown() {
        StartSetup.backend.ridePollingSeconds = 10
    }
}
