/*
 * Builds DirectDebitConfirmationViewModel from directDebitModule, plus a test module with a
 * recording repository, a fixed-format error parser and inline dispatchers. Two parameters go in:
 * a phone number and a second string. The typed code is cut down to digits as it is entered.
 * Sending it calls confirmCode once and sets confirmationState to Success or to a Failure titled
 * by the parser. Sending with no code never reaches the repository.
 */
package app.directdebit.ui2

import android.app.Application
import app.api.ThrowableErrorParser
import app.datamodel.DirectDebitConfig
import app.directdebit4.PaymentResult
import app.model.PhoneNumber
import directdebit.directDebitModule
import directdebit.repository.DirectDebitRepository
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.Failure
import resource.Success
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistration
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse
import taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse

/** The direct debit job's phone-number confirmation, built by the direct debit module as the screen gets it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DirectDebitConfirmationViewModelTest {

    /** Records the confirmations it is sent; fails them while [failure] is set. */
    private class Repository(var failure: Throwable? = null) : DirectDebitRepository {
        /**
         * Pairs are kept in parameter order, with the confirmCode argument first and
         * registrationId second. The first test expects the phone number in the first slot and the
         * typed code in the second.
         */
        val confirmed = mutableListOf<Pair<String, String>>()
        override suspend fun confirmCode(confirmCode: String, registrationId: String) {
            confirmed += confirmCode to registrationId
            // The call is recorded before the throw, so a refused code still shows up in
            // confirmed.
            failure?.let { throw it }
        }
        /**
         * Each of these throws IllegalStateException if reached, so any call to them fails the
         * test.
         */
        override fun state(): StateFlow<DirectDebitState> = error("unused")
        override suspend fun getContract(config: DirectDebitConfig): DirectDebitState = error("unused")
        override suspend fun register(registrationCode: String, phoneNumber: String): DirectDebitRegistration = error("unused")
        override suspend fun submitContract(request: SubmitContractRequest): SubmitContractResponse = error("unused")
        override suspend fun updateContract(request: UpdateContractRequest, currentConfig: DirectDebitConfig): UpdateContractResponse = error("unused")
        override suspend fun updateContractStatus(isEnabled: Boolean, currentConfig: DirectDebitConfig): UpdateContractResponse = error("unused")
        override suspend fun pay(paymentId: Int) = error("unused")
        override fun updatePaymentResult(paymentResult: PaymentResult) = error("unused")
        override fun paymentResults(): Flow<PaymentResult> = error("unused")
        override suspend fun deleteContract() = error("unused")
    }

    private fun viewModel(repository: Repository): DirectDebitConfirmationViewModel {
        val test = module {
            single<DirectDebitRepository> { repository }
            single<ThrowableErrorParser> {
                object : ThrowableErrorParser {
                    /**
                     * Prefixes the throwable's message, so a Failure title shows its text came
                     * through this parser.
                     */
                    override fun parse(th: Throwable): String = "not confirmed: ${th.message}"
                }
            }
            single<CoroutineDispatcherProvider> {
                object : CoroutineDispatcherProvider {
                    /**
                     * Unconfined runs launched work inline on the calling thread until its first
                     * suspension, so recorded calls and state can be asserted right after each
                     * view model call.
                     */
                    override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
                    override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
                    override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
                }
            }
        }
        // A separate Koin application rather than the global one, so no definitions carry over
        // between tests.
        val koin = koinApplication { modules(directDebitModule(), test) }.koin
        // The two parameters go to the view model's definition in directDebitModule: the phone
        // number and a second string.
        return koin.get { parametersOf(PhoneNumber("09120000000"), "0012345678") }
    }

    @Test
    fun theTypedCodeIsConfirmedForThePhoneNumberBeingRegistered() {
        val repository = Repository()
        val viewModel = viewModel(repository)

        // Worked case: the digits of "12-34 567" are 1234567, and only the first five, 12345, are
        // kept.
        viewModel.confirmationCodeUpdated("12-34 567")
        assertEquals("12345", viewModel.currentState.confirmationCode)
        viewModel.sendConfirmationCode()

        assertEquals(listOf("09120000000" to "12345"), repository.confirmed)
        assertEquals(Success(Unit), viewModel.currentState.confirmationState)
    }

    @Test
    fun aRefusedCodeShowsTheParsedErrorAndNothingIsSentWithoutACode() {
        val repository = Repository(IllegalStateException("wrong code"))
        val viewModel = viewModel(repository)

        viewModel.sendConfirmationCode()
        assertTrue(repository.confirmed.isEmpty())

        viewModel.confirmationCodeUpdated("54321")
        viewModel.sendConfirmationCode()
        val state = viewModel.currentState.confirmationState
        assertTrue(state is Failure)
        // The title is the parser's prefix followed by the repository's exception message.
        assertEquals("not confirmed: wrong code", (state as Failure).title)
    }
}
