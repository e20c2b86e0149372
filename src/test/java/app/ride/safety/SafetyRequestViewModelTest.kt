/*
 * Runs SafetyRequestViewModel against the backend from StandInBackend, through
 * RemoteSafetyRepository and the real ErrorMessageParser, with proxies for ConfigStore and
 * ApiClient. requestAndWait starts a request and idles the main looper until the state leaves
 * Loading or ten seconds pass. The test first requests with no ride and expects the server's
 * refusal as the failure title. It then adds a ride and expects IN_PROGRESS safety tied to that
 * ride. Last, it sends a location and expects the next answer to carry it with the same expiry.
 */
package app.ride.safety

import android.app.Application
import android.os.Looper
import app.callcenter.ApiClient
import app.error.ErrorMessageParser
import app.safety3.RemoteSafetyRepository
import app.safety3.SafetyApi
import backend.StandInBackend
import backend.api
import backend.signIn
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.Dispatchers
import location2.ConfigStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Resource
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Coordinates
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SafetyRequestViewModelTest {

    private val backend = StandInBackend.start()
    private val phoneNumber = "09120000018"

    @After
    fun tearDown() = backend.close()

    /**
     * Boolean calls answer false because a null cannot be unboxed into a primitive; every other
     * call answers null.
     */
    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        } as T

    /**
     * Main runs on Robolectric's main looper, so UI work happens only when that looper is idled.
     */
    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher() = Dispatchers.Main
        override fun ioDispatcher() = Dispatchers.IO
        override fun bgDispatcher() = Dispatchers.Default
    }

    private fun SafetyRequestViewModel.requestAndWait(): Resource<ActiveSafety> {
        requestSafety()
        val end = System.currentTimeMillis() + 10_000
        // If the state is still Loading after ten seconds, Loading is returned and the cast at the
        // call site fails the test.
        while (currentState.safetyRequest is Resource.Loading && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return currentState.safetyRequest
    }

    @Test
    fun safetyIsRequestedOnlyDuringARideAndThenFollowsThePassengersLocation() {
        val repository = RemoteSafetyRepository(backend.api(backend.signIn(phoneNumber), SafetyApi::class.java))
        val viewModel = SafetyRequestViewModel(
            repository, ErrorMessageParser(RuntimeEnvironment.getApplication()), quiet<ConfigStore>(), quiet<ApiClient>(), dispatchers
        )
        // Observing activates the view model's state so that requestSafety updates are delivered.
        viewModel.stateLiveData().observeForever {}

        // Without a ride in progress the server refuses, and its reason is what the screen shows.
        val refused = viewModel.requestAndWait() as Resource.Failure
        assertEquals("Safety is asked for during a ride", refused.title)
        // The refusal leaves no safety record on the backend for this passenger.
        assertNull(backend.safety(phoneNumber))

        val ride = backend.addRide(phoneNumber)
        val started = (viewModel.requestAndWait() as Resource.Success).data
        assertEquals("IN_PROGRESS", started.status)
        // The safety record on the backend points at the ride just added.
        assertEquals(ride.id, backend.safety(phoneNumber).rideId)

        // The location the app then sends is the one support sees on the next answer.
        kotlinx.coroutines.runBlocking { repository.sendUserLocation(Coordinates(35.71, 51.42)) }
        val followed = (viewModel.requestAndWait() as Resource.Success).data
        assertEquals(35.71, followed.lastLocation!!.location.latitude, 1e-4)
        // Sending a location leaves expiredAt unchanged.
        assertEquals(started.expiredAt, followed.expiredAt)
    }
}
