package taxi.tap30.passenger.feature.splash

import android.view.View
import backend.StandInBackend
import backend.signedInOnTheApp
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The app's start, from what the server keeps of the passenger's ride and of the app's versions. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartFromTheServersStateTest {

    @get:Rule
    val freshApp = FreshApp()

    @After
    fun tearDown() {
        StartSetup.backend.latestVersion = 1
        StartSetup.backend.minVersion = 1
    }

    // The app is version 104015011 (its manifest).

    /** The texts' places in the screen's reading order: each is found, each after the one before. */
    private fun assertInOrder(main: MainActivity, vararg texts: String) {
        val shown = StartSetup.texts(main)
        val order = texts.map { text -> shown.indexOfFirst { it.startsWith(text) } }
        assertTrue(shown.toString(), order.first() >= 0 && order == order.sorted())
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAppOlderThanTheLatestVersionIsOfferedTheUpdateWithItsChangesAndRemindedLaterGoesHome() {
        val backend = StartSetup.backend
        backend.latestVersion = 104015012
        backend.latestChanges.add("Faster ride requests")
        backend.signedInOnTheApp("09125550201")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { main.getNavController().currentDestination?.id == R.id.optional_update_view }
        assertEquals(R.id.optional_update_view, main.getNavController().currentDestination?.id)
        assertTrue(StartSetup.texts(main).toString(), StartSetup.texts(main).any { it.startsWith("Faster ride requests") })
        // Its title first, then the message and the changes, then its buttons.
        StartSetup.assertReadable(main.window.decorView)
        assertInOrder(main, main.getString(R.string.optional_update_title_text_view), backend.updateMessage, "Faster ride requests",
            main.getString(R.string.optional_update_download_button), main.getString(R.string.optional_update_remind_me_later_button))

        // "Remind me later" opens home in the offer's place: Back on home finds no offer under it.
        main.findViewById<View>(R.id.optionalUpdateRemindMeLaterButton).performClick()
        assertTrue(main.isFinishing)
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StartSetup.settle { home.getNavController().currentDestination?.id == R.id.home_view }
        assertEquals(R.id.home_view, home.getNavController().currentDestination?.id)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAppOlderThanTheLeastVersionTheServerTakesIsStoppedAtTheForcedUpdate() {
        val backend = StartSetup.backend
        backend.latestVersion = 104015020
        backend.minVersion = 104015020
        backend.updateMessage = "Install version 104015020 to go on"
        backend.signedInOnTheApp("09125550202")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { main.getNavController().currentDestination?.id == R.id.force_update_view }
        assertEquals(R.id.force_update_view, main.getNavController().currentDestination?.id)
        assertTrue(StartSetup.texts(main).toString(), StartSetup.texts(main).contains("Install version 104015020 to go on"))
        StartSetup.assertReadable(main.window.decorView)
        assertInOrder(main, main.getString(R.string.force_update_title), "Install version 104015020 to go on", main.getString(R.string.force_update_download_button))
        // Back leaves the app: no bare splash page lies under the update.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun aRideInProgressReopensAtTheStartAndItsDriverCardOutlivesTheRidePolls() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550203")
        val ride = backend.addRide("09125550203")
        backend.trip(ride.id).apply {
            origin = StandInBackend.place("Home", 35.7, 51.4)
            destinations.add(StandInBackend.place("Work", 35.8, 51.5))
            passengerShare = 60_000
        }
        backend.rideDrivers[ride.id] = JsonParser.parseString(
            """{"profile":{"firstName":"Reza","lastName":"Ahmadi","phoneNumber":"09120000001","hearingImpaired":false},
               "vehicle":{"color":"black","model":"Samand","plateNumber":{"type":"OTHER","payload":{}}}}"""
        ).asJsonObject
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { main.getNavController().currentDestination?.id == R.id.gallaRoScreen && StartSetup.texts(main).contains("Reza Ahmadi") }
        assertEquals(R.id.gallaRoScreen, main.getNavController().currentDestination?.id)

        // The ride polling that the start asked for, run by the host as a started service: its turns
        // keep the driver, the chat and the cancel button.
        val polls = { backend.calls().count { it == "GET v2.3/ride/${ride.id}" } }
        val before = polls()
        StartSetup.settle(timeoutMillis = 30_000) { polls() > before }
        StartSetup.settle(timeoutMillis = 1_000)
        assertTrue(backend.calls().toString(), polls() > before)
        assertTrue(StartSetup.texts(main).toString(), StartSetup.texts(main).containsAll(listOf("Reza Ahmadi", "Samand black")))
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.driverInfoChatDriverLayout).visibility)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.driverInfoCancelRideLayout).visibility)
        // Back leaves the app: no bare splash page lies under the ride.
        main.onBackPressedDispatcher.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
