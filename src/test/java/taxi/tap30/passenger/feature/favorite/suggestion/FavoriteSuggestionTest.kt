package taxi.tap30.passenger.feature.favorite.suggestion

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.PlayServicesPresent
import backend.StandInBackend
import backend.freshApp
import backend.signIn
import backend.signedInOnTheApp
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.ShadowNativeConnectivityListener
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.service.RidePollingService
import taxi.tapsi.passenger.R

/** After a ride to a place the passenger has gone to before, and not saved, the app suggests saving it. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowNativeConnectivityListener::class, PlayServicesPresent::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoriteSuggestionTest {

    @Before
    fun createApp() = freshApp()

    private val backend get() = StartSetup.backend
    private var polling: ServiceController<RidePollingService>? = null

    @After
    fun tearDown() {
        polling?.destroy()
        backend.ridePollingSeconds = 10
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    /** Runs the main looper, its clock stepping 100 ms a round, until [done] holds. */
    private fun settle(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun StandInBackend.rideToWork(phoneNumber: String) = addRide(phoneNumber).also {
        trip(it.id).apply {
            origin = StandInBackend.place("Home", 35.7, 51.4)
            destinations.add(StandInBackend.place("Work", 35.8, 51.5))
            passengerShare = 60_000
        }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    @Test
    fun aSecondRideToAPlaceNotSavedEndsWithTheSuggestionToSaveIt() {
        val phoneNumber = "09125550271"
        backend.ridePollingSeconds = 1
        backend.signedInOnTheApp(phoneNumber)
        // An earlier ride to Work, finished and rated.
        val earlier = backend.rideToWork(phoneNumber).also(backend::finishRide)
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/rating/ride/" + earlier.id)
            .header("x-authorization", backend.signIn(phoneNumber))
            .post("""{"rating":10}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val ride = backend.rideToWork(phoneNumber).also { it.status = "ON_BOARD" }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.getNavController().currentDestination?.id == R.id.gallaRoScreen }
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        polling = Robolectric.buildService(RidePollingService::class.java, intent).create().startCommand(0, 1)

        // The ride ends: its rating, and once rated, home.
        backend.finishRide(ride)
        settle { activity.findViewById<RecyclerView>(R.id.rateRideList)?.findViewHolderForAdapterPosition(0) != null }
        activity.findViewById<RecyclerView>(R.id.rateRideList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<PrimaryButton>(R.id.rateRideRate).primaryButtonMaterialButton.performClick()
        val suggestion = { fragments(activity.supportFragmentManager).filterIsInstance<FavoriteSuggestionScreen>().firstOrNull { it.isResumed } }
        settle(15_000) { suggestion() != null }
        assertTrue(backend.calls().toString(), backend.calls().contains("GET v2/smartLocation/isFavoriteCandidate/35.8/51.5"))
        assertNotNull(backend.rating(ride.id))
        assertEquals(35.8, suggestion()!!.args.coordinate.latitude, 1e-9)
    }
}
