/*
 * Tests the ride request view model with hand-made fakes instead of the app's Koin graph. The fake
 * TripState records each tokenized request and then suspends on a CompletableDeferred that the
 * test completes, so the Loading state can be checked while the call is still open. Unconfined
 * dispatchers run the view model's coroutines in the test thread, so each outcome is visible right
 * after the deferred is completed. HintsStore is a dynamic proxy that logs its calls.
 */
package torvavex.request

import android.app.Application
import app.datastore.HintsStore
import app.security.checks.UserIdProvider
import app.user.UserStatusStore
import com.google.gson.Gson
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.Failure
import resource.Loading
import resource.Success
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.TorvaVexRideRequestDto
import torvavex.usecase.RideRequestTracker
import trip.TripState
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideRequestViewModelTest {

    /**
     * Builds a JDK proxy of interface T that appends each method's name to calls, followed by its
     * first argument when there is one. Suspend functions compile to methods returning Object, so
     * they get Unit and return at once. Every other method returns null.
     */
    private inline fun <reified T> recording(calls: MutableList<String>): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            calls += method.name + (args?.firstOrNull()?.let { " $it" } ?: "")
            if (method.returnType == Any::class.java) Unit else null
        } as T

    /**
     * Every dispatcher is Unconfined. Launched work starts in the calling thread and, after a
     * suspension, resumes in whichever thread completes the deferred, which here is the test
     * thread.
     */
    private val immediate = object : CoroutineDispatcherProvider {
        override fun uiDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
        override fun bgDispatcher() = Dispatchers.Unconfined
    }

    /** The server's answer to the next request; completed by the test. */
    private var answer = CompletableDeferred<Ride>()
    private val requests = mutableListOf<TokenizedRequestRideRequestDto>()
    private val server = object : TripState {
        override suspend fun requestRide(tokenizedRequest: TokenizedRequestRideRequestDto): Ride {
            requests += tokenizedRequest
            return answer.await()
        }

        override suspend fun requestRide(dto: TorvaVexRideRequestDto): Ride = error("not used")
    }

    private val hintCalls = mutableListOf<String>()
    /**
     * The real RideRequestTracker, over a UserIdProvider whose UserStatusStore is a recording
     * proxy with a list that nothing reads.
     */
    private val viewModel = RideRequestViewModel(
        recording<HintsStore>(hintCalls),
        server,
        RideRequestTracker(UserIdProvider(recording<UserStatusStore>(mutableListOf()))),
        immediate
    )

    /**
     * Both this request and the ride below carry serviceKey NORMAL, the value the hint check at
     * the end expects.
     */
    private val request = Gson().fromJson(
        """{"token":"t1","serviceKey":"NORMAL","origin":{"latitude":35.7,"longitude":51.4},"destinations":[],"numberOfPassengers":1}""",
        TokenizedRequestRideRequestDto::class.java
    )

    @Test
    fun aRequestedRideIsPublishedOnceTheServerCreatesIt() {
        viewModel.requestRide(request)
        assertSame(Loading, viewModel.rideRequestStatus.value)
        // A second tap while the first request is in flight sends nothing.
        viewModel.requestRide(request)
        assertEquals(1, requests.size)

        val ride = Gson().fromJson("""{"id":"r1","serviceKey":"NORMAL"}""", Ride::class.java)
        // Completing the deferred resumes the suspended requestRide in this thread, so Success is
        // already set on the next line.
        answer.complete(ride)

        assertSame(ride, (viewModel.rideRequestStatus.value as Success<Ride>).data)
        // The proxy logged the hint call as its name plus the first argument's string form. The
        // test only requires that string to end with NORMAL.
        assertTrue(hintCalls.any { it.startsWith("markTorvaVexWelcomeHintAsFulfilled") && it.endsWith(" NORMAL") })
    }

    @Test
    fun aRefusedRequestIsReportedAndCanBeSentAgain() {
        viewModel.requestRide(request)
        // completeExceptionally makes await throw inside the fake server, and the view model is
        // expected to report that as Failure.
        answer.completeExceptionally(IllegalStateException("no driver"))
        assertTrue(viewModel.rideRequestStatus.value is Failure)

        // A fresh deferred is needed because the old one stays failed, and a request awaiting it
        // would fail at once.
        answer = CompletableDeferred()
        viewModel.requestRide(request)
        // Two recorded requests show that the failure freed the view model to send again, unlike
        // the second tap made while the first request was open.
        assertEquals(2, requests.size)
    }
}
