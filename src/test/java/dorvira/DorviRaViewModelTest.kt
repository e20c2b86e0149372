/*
 * Tests DorviRaViewModel's driver referral with an in-memory ReferralService, an error parser that
 * prefixes "failed: ", and Unconfined dispatchers. Because nothing here suspends, each referDriver
 * call has reached the server and set submitStateLiveData before it returns, so the asserts read
 * the state straight after the call. The tests cover a sent form, form checks that refuse input
 * before any request, and a server exception turned into the parsed title.
 */
package dorvira

import android.app.Application
import app.api.ThrowableErrorParser
import app.referral.GetPassengerReferralInfoUseCase
import app.remote.ReferralService
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resource.Failure
import resource.Success
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import taxi.tap30.passenger.domain.entity.ReferredUser

/** The refer-a-driver job: the form's name and number are checked, then sent to the server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DorviRaViewModelTest {

    /**
     * When fails is set, the exception is thrown before anything is recorded, so a failing call
     * leaves referred empty.
     */
    private class Server(val fails: Throwable? = null) : ReferralService {
        /**
         * Pairs are kept name first, number second, the reverse of referDriver's argument order.
         */
        val referred = mutableListOf<Pair<String, String>>()
        override suspend fun referDriver(name: String, phoneNumber: String) {
            fails?.let { throw it }
            referred += name to phoneNumber
        }
        override suspend fun getReferredUsers(page: Int): List<ReferredUser> = emptyList()
        /**
         * error() throws, so any call to it fails the test.
         */
        override suspend fun getPassengerReferralInfo(): PassengerReferralInfo = error("not asked")
    }

    /**
     * All three dispatchers are Unconfined, so the view model's work runs on the caller's thread
     * inside the call.
     */
    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    private fun viewModel(server: Server) = DorviRaViewModel(
        ReferDriverUseCase(server),
        object : GetPassengerReferralInfoUseCase {
            override suspend fun execute(): PassengerReferralInfo = error("not asked")
        },
        GetReferredUsersUseCase(server),
        object : ThrowableErrorParser {
            // With the server's "busy" exception this gives "failed: busy", which the last test
            // expects.
            override fun parse(th: Throwable): String = "failed: ${th.message}"
        },
        RuntimeEnvironment.getApplication().resources,
        dispatchers,
    )

    @Test
    fun aValidFormIsSentAndItsNumberReported() {
        val server = Server()
        val viewModel = viewModel(server)

        // The number comes first and the name second.
        viewModel.referDriver("09121234567", "Ali")

        assertEquals(listOf("Ali" to "09121234567"), server.referred)
        // On success the state carries the referred number.
        assertEquals(Success("09121234567"), viewModel.submitStateLiveData().value)
    }

    @Test
    fun aBlankNameOrABadNumberIsRefusedBeforeAnyRequest() {
        val server = Server()
        val viewModel = viewModel(server)

        viewModel.referDriver("09121234567", " ")
        // A blank name fails as ReferralRequestException; the field name throwble is used as it
        // stands.
        assertTrue((viewModel.submitStateLiveData().value as Failure).throwble is ReferralRequestException)
        viewModel.referDriver("12345", "Ali")
        // A five-digit number fails as ReferralException.
        assertTrue((viewModel.submitStateLiveData().value as Failure).throwble is ReferralException)

        // Neither refused form reached the server.
        assertTrue(server.referred.isEmpty())
    }

    @Test
    fun aServerFailureIsShownWithTheParsedMessage() {
        val viewModel = viewModel(Server(fails = IllegalStateException("busy")))

        viewModel.referDriver("09121234567", "Ali")

        // The failure's title is the parser's output, not the raw exception message.
        assertEquals("failed: busy", (viewModel.submitStateLiveData().value as Failure).title)
    }
}
