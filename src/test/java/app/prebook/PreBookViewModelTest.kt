/*
 * Builds a PreBookViewModel over an in-memory PreBookService, a NotificationDataStore that counts
 * change signals, and a PrebookStore that keeps the last list set on it. Every other collaborator
 * is a proxy that throws if called. Each test pumps the main looper until a condition holds. The
 * checks cover three flows: a booking reaching the server, signalling once and reloading the list;
 * a cancel signalling again and emptying the stored list; a failed submit reporting the parser's
 * message with no signal. A fourth test checks how getDays steps through days.
 */
package app.prebook

import android.app.Application
import android.os.Looper
import app.api.ThrowableErrorParser
import app.datastore.PrebookStore
import app.prebook2.CancelPreBookUseCase
import app.prebook2.SubmitPreBookUseCase
import app.remote.AppConfigService
import app.remote.PreBookService
import app.remote.RideService
import app.user.UserStatusRepositoryImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import notification.NotificationDataStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Success
import state.FailureWithInput
import state.RedeemSuccess
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.datastore.Prebook
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData
import taxi.tap30.passenger.domain.entity.SubmitPreBook
import taxi.tap30.passenger.domain.entity.TimeEpoch
import java.lang.reflect.Proxy

/** The prebook job: a ride booked for later is sent, the menu badges refresh and the list reloads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreBookViewModelTest {

    private val place = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3))

    /**
     * With failWith set, every submit throws it. Otherwise the id is p followed by one more than
     * the number currently booked, so the first is p1, and the price is always 90 to 110.
     */
    private class Server(private val failWith: Throwable? = null) : PreBookService {
        val booked = mutableListOf<PreBook>()
        override suspend fun submitPreBook(preBook: SubmitPreBook): PreBook {
            failWith?.let { throw it }
            return PreBook("p${booked.size + 1}", preBook.origin, preBook.destinations, TimeEpoch(preBook.reservedTime), EstimatedPrice(90, 110))
                .also { booked += it }
        }
        override suspend fun cancelPreBook(preBookId: String) { booked.removeAll { it.id == preBookId } }
        override suspend fun getPreBooks(): List<PreBook> = booked.toList()
        override suspend fun getPrebookById(preBookId: String): List<PreBook> = booked.filter { it.id == preBookId }
        override suspend fun estimatePrice(data: PreBookEstimatePriceData): EstimatedPrice = error("not asked")
    }

    /**
     * Only notificationsChanged is overridden. Delegation to notAsked makes any other
     * NotificationDataStore call throw UnsupportedOperationException.
     */
    private class Badges : NotificationDataStore by notAsked<NotificationDataStore>() {
        var changes = 0
        override fun notificationsChanged() { changes++ }
    }

    private class Stored : PrebookStore {
        var prebooks: List<Prebook>? = null
        /**
         * observePrebook emits nothing, so only setPrebook calls reveal what the view model
         * stored.
         */
        override fun observePrebook(): Flow<List<Prebook>> = emptyFlow()
        override fun setPrebook(prebooks: List<Prebook>) { this.prebooks = prebooks }
        override fun userLoggedOut() {}
    }

    /**
     * One server backs submit, cancel and the list fetch, so a booking shows up in the reload.
     * Calls to AppConfigService or RideService would throw. The user status is set to identified
     * and idle beforehand.
     */
    private fun viewModel(server: Server, badges: Badges, stored: Stored) = PreBookViewModel(
        server,
        SubmitPreBookUseCase(server, badges),
        CancelPreBookUseCase(server, badges),
        object : ThrowableErrorParser { override fun parse(th: Throwable): String = "failed: ${th.message}" },
        notAsked<AppConfigService>(),
        notAsked<RideService>(),
        GetPrebook(server, SetPrebookDataStore(stored)),
        UserStatusRepositoryImpl().apply { updateUserStatus(UserStatus.UserIdentified.Idle(7)) },
    )

    /**
     * Polls the condition for at most 5 seconds, idling the main looper between 5 ms sleeps. On
     * timeout it returns silently, so the assertions after it report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun submittedPrebookRefreshesBadgesAndReloadsTheList() {
        val server = Server()
        val badges = Badges()
        val stored = Stored()
        val viewModel = viewModel(server, badges, stored)

        // The list loads when the view model is created; the booking comes after it.
        waitFor { viewModel.currentState.preBookingList is Success }
        viewModel.submitPreBook(SubmitPreBook(place, listOf(place), 1_800_000_000_000, "NORMAL", 2))
        // Waits for both the submit result and a non-empty list, so the checks below also cover
        // the reload.
        waitFor { viewModel.submitPreBook.value is RedeemSuccess && viewModel.currentState.preBookingList.data?.isNotEmpty() == true }

        val result = viewModel.submitPreBook.value as RedeemSuccess
        assertEquals("p1", result.result.id)
        assertEquals(1, badges.changes)
        assertEquals(listOf("p1"), viewModel.currentState.preBookingList.data!!.map { it.id })
        // The stored list carries the server's price: minPrice 90, from the EstimatedPrice(90,
        // 110) the server returns.
        assertEquals(listOf(90), stored.prebooks!!.map { it.estimatedPrice.minPrice })
        assertEquals(PreBookViewModel.PreBookDestination.DESTINATION_RIDE_HISTORY, viewModel.newPrebookDestination.value)

        // Cancelling removes p1 from the server, and the wait below ends once the destination
        // turns AVAILABLE; by then a second badge signal is expected.
        viewModel.cancelPreBook("p1")
        waitFor { viewModel.newPrebookDestination.value == PreBookViewModel.PreBookDestination.AVAILABLE }
        assertEquals(2, badges.changes)
        assertEquals(emptyList<Prebook>(), stored.prebooks)
    }

    @Test
    fun failedSubmitKeepsTheBookingAndTellsWhy() {
        val badges = Badges()
        val viewModel = viewModel(Server(IllegalStateException("no driver for that time")), badges, Stored())

        viewModel.submitPreBook(SubmitPreBook(place, listOf(place), 1_800_000_000_000, "NORMAL", 1))
        // The parser puts "failed: " before the throwable's message, giving the title checked
        // below. No badge signal is sent.
        waitFor { viewModel.submitPreBook.value is FailureWithInput }

        assertEquals("failed: no driver for that time", (viewModel.submitPreBook.value as FailureWithInput).title)
        assertEquals(0, badges.changes)
    }

    @Test
    fun dayListStepsWholeDaysAndIncludesBothEnds() {
        val viewModel = viewModel(Server(), Badges(), Stored())
        val start = 1_700_000_000_000L
        // Going from start to start plus two days gives three entries, one per 86,400,000 ms step,
        // with both ends included.
        val days = viewModel.getDays(TimeEpoch(start), TimeEpoch(start + 2 * 86_400_000L))

        assertEquals(listOf(start, start + 86_400_000L, start + 2 * 86_400_000L), days.map { it.first.value })
        // An end before the start gives an empty list.
        assertTrue(viewModel.getDays(TimeEpoch(start + 1), TimeEpoch(start)).isEmpty())
    }
}

/**
 * Any call on the returned proxy throws UnsupportedOperationException with the method's name, so
 * an unexpected use of a dependency fails the test.
 */
private inline fun <reified T> notAsked(): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        throw UnsupportedOperationException(method.name)
    } as T
