/*
 * Runs RegisterBnpl against a StandInBackend instance through BNPLRepositoryImpl and a signed-in
 * BnplApi. The lambda given as its second argument counts refreshes. A rejected ssn throws
 * HttpException with no refresh. An accepted ssn returns a setting holding that ssn and a contract
 * at the backend's threshold with zero debt, after exactly one refresh.
 */
package app.bnpl2

import android.app.Application
import app.bnpl.BNPLRepositoryImpl
import app.bnpl.BnplApi
import backend.StandInBackend
import backend.api
import backend.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RegisterBnplTest {

    /**
     * JUnit builds a new test instance for each test method, so each test gets its own backend,
     * which tearDown closes.
     */
    private val backend = StandInBackend.start()

    @After
    fun tearDown() = backend.close()

    @Test
    fun registeringOpensAContractWithTheFullCreditAndRefreshesThePaymentSettingOnlyOnSuccess() = runBlocking {
        backend.bnplEligible = true
        var refreshes = 0
        val register = RegisterBnpl(
            BNPLRepositoryImpl(backend.api(backend.signIn("09120000002"), BnplApi::class.java)),
            { refreshes++ },
        )

        val invalid = runCatching { register.execute("12") }.exceptionOrNull()
        assertTrue(invalid is HttpException)
        assertEquals(0, refreshes)

        val setting = register.execute("0012345678")
        assertEquals("0012345678", setting.ssn)
        assertEquals(backend.bnplThreshold, setting.contract!!.threshold)
        assertEquals(0L, setting.contract!!.debt)
        assertEquals(1, refreshes)
    }
}
