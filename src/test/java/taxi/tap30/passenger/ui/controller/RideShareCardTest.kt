/*
 * Checks that the in-ride share card starts a share chooser carrying the server's share text. The
 * user is signed in and the init call is run before the activity is built, so the share text is
 * already in place; an on-board ride is then opened from the activity and the card clicked.
 */
package taxi.tap30.passenger.ui.controller

import android.content.Intent
import android.view.View
import app.init.InitUseCase
import backend.activeRideOnTheApp
import backend.signedInOnTheApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RideShareCardTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun theShareCardSendsTheServersShareTextWithTheRidesCode() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550136")
        // The share text comes with the app's init, as the splash fetches it.
        runBlocking { GlobalContext.get().get<InitUseCase>().execute() }
        val ride = backend.activeRideOnTheApp("09125550136", "ON_BOARD")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 300)
        activity.openRide(activity)
        StartSetup.settle(timeoutMillis = 1_000)
        // Nothing is shared until the passenger asks.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        val card = activity.findViewById<View>(R.id.gallaRoShareRideCardContainer)
        assertEquals(View.VISIBLE, card.visibility)
        card.performClick()
        // nextStartedActivity takes the intent off Robolectric's queue of started activities,
        // unlike the peek above, which leaves it there.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val account = backend.account("09125550136")
        // The chooser wraps the share intent in EXTRA_INTENT; its text is expected to be the share
        // text, then the share link built from the account's id, then the ride's code.
        assertEquals("Follow my ride: ${backend.baseUrl()}share/${account.id}/${ride.code}",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
