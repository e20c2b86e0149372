/*
 * Feeds RideHistoryViewModel through GetRideHistoryUseCase from a Server that hands out queued
 * results, one per call, and logs each pageSize and page asked. With Unconfined dispatchers each
 * loadMore finishes before it returns. The first test checks that pages build up in a Partial
 * state, and that an empty page makes it Loaded and stops further calls. The second checks that a
 * failure becomes Failed with the parsed message and is also posted to rideHistoryErrorLiveData,
 * and that the next loadMore asks for the same page again.
 */
package app.ridehistory2

import android.app.Application
import app.api.ThrowableErrorParser
import app.queries.RideQuery
import app.ride.observers.RideSource
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import loadable.Failed
import loadable.Loaded
import loadable.Partial
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.api.RideHistoryDetailDto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeEpoch

/** The ride-history job: pages of past rides fetched one after another into one list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideHistoryViewModelTest {

    private val place = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3))

    /**
     * Rides are numbered from `from`, each with its own id and time, so rides(0, 13) equals
     * rides(0, 10) followed by rides(10, 3).
     */
    private fun rides(from: Int, count: Int) =
        (from until from + count).map { RideHistory(RideId("r$it"), place, listOf(place), "NORMAL", TimeEpoch(it.toLong())) }

    private class Server(val pages: MutableList<Result<List<RideHistory>>>) : RideHistoryRepository {
        val asked = mutableListOf<Pair<Int, Int>>()
        override suspend fun getRideHistory(pageSize: Int, page: Int): List<RideHistory> {
            asked += pageSize to page
            // Each call takes the next queued result and rethrows a failure; a call past the end
            // of the queue throws IndexOutOfBoundsException.
            return pages.removeAt(0).getOrThrow()
        }
        override suspend fun getRideHistoryDetail(rideId: String): RideHistoryDetailDto = error("not asked")
    }

    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    private fun viewModel(server: Server) = RideHistoryViewModel(
        GetRideHistoryUseCase(server),
        RideQuery(),
        object : ThrowableErrorParser {
            override fun parse(th: Throwable): String = "couldn't load: ${th.message}"
        },
        object : RideSource {
            // The ride flow holds null, so the view model sees no current ride.
            @Suppress("UNCHECKED_CAST")
            override fun getRide(): StateFlow<Ride> = MutableStateFlow<Ride?>(null) as StateFlow<Ride>
        },
        dispatchers,
    )

    @Test
    fun pagesAddUpUntilAnEmptyPageEndsTheList() {
        val server = Server(mutableListOf(Result.success(rides(0, 10)), Result.success(rides(10, 3)), Result.success(emptyList())))
        val viewModel = viewModel(server)

        // The first page holds 10 rides, as many as the page size, so the list stays Partial.
        assertTrue(viewModel.loadMore())
        assertTrue(viewModel.currentState.rideHistory is Partial)
        assertTrue(viewModel.loadMore())
        assertEquals(13, viewModel.currentState.rideHistory.data!!.size)
        // The third page is empty.
        assertTrue(viewModel.loadMore())

        val history = viewModel.currentState.rideHistory
        assertTrue(history is Loaded)
        assertEquals(rides(0, 13), history.data)
        // Nothing more is asked once the list has ended.
        assertFalse(viewModel.loadMore())
        // Every request used page size 10 with pages 1, 2 and 3; the fourth loadMore did not reach
        // the server.
        assertEquals(listOf(10 to 1, 10 to 2, 10 to 3), server.asked)
    }

    @Test
    fun aFailedPageShowsTheParsedErrorAndIsAskedForAgain() {
        val server = Server(mutableListOf(Result.failure(IllegalStateException("offline")), Result.success(rides(0, 2))))
        val viewModel = viewModel(server)
        val messages = mutableListOf<String>()
        viewModel.rideHistoryErrorLiveData().observeForever { messages += it }

        viewModel.loadMore()
        val failed = viewModel.currentState.rideHistory
        assertTrue(failed is Failed)
        assertEquals("couldn't load: offline", (failed as Failed).title)
        assertEquals(listOf("couldn't load: offline"), messages)

        assertTrue(viewModel.loadMore())
        assertEquals(rides(0, 2), viewModel.currentState.rideHistory.data)
        // Page 1 was asked twice, because the retry repeats the page that failed.
        assertEquals(listOf(10 to 1, 10 to 1), server.asked)
    }
}
