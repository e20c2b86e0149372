/*
 * Runs BlockViewModel from a Koin graph of the block and remote modules, against a StandInBackend
 * server signed in with a real token. A debt set on the server makes getBlockState report a
 * payment block. increaseCreditClicked yields a payment whose redirect link names the payment the
 * server settles, and returnFromBank reloads the state as unblocked. A second payment request then
 * fails, because nothing is owed. settle polls each condition, since these calls go over HTTP on
 * the app's own dispatchers.
 */
package block.presentation

import taxi.tap30.passenger.StartSetup.settle
import android.app.Application
import app.api.ThrowableErrorParser
import app.callcenter.ApiClient
import app.di6.remoteModule
import app.error.ErrorMessageParser
import app.model.PhoneNumber
import backend.StandInBackend
import backend.retrofit
import backend.signIn
import block.blockModule
import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.PrefDelegate
import resource.Failure
import resource.Resource
import resource.Success
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockType

/** The blocked-account job: a debt blocks with a way to pay it; once the bank settles it the account is free. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BlockViewModelTest {

    /**
     * Started per test instance and closed in tearDown.
     */
    private val backend = StandInBackend.start()

    @After
    fun tearDown() {
        // The Koin graph this test starts is stopped before the server closes, so the next test
        // starts from neither.
        stopKoin()
        backend.close()
    }

    @Test
    fun aDebtBlocksUntilItsPaymentIsSettledAndThenThereIsNothingToPay() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        val phone = "09120000003"
        // The token comes from a real sign-in at the server and is sent by the Retrofit registered
        // below.
        val token = backend.signIn(phone)
        stopKoin() // the app's own start, run earlier in this JVM, may have left its Koin up
        startKoin {
            androidContext(app)
            // The inline module supplies the Retrofit pointed at the server, an error parser that
            // turns failures into message titles, and the app's dispatcher provider.
            modules(blockModule(), remoteModule, module {
                single { backend.retrofit(token) }
                single<ThrowableErrorParser> { ErrorMessageParser(app) }
                single<CoroutineDispatcherProvider> { coroutineDispatcherProvider() }
            })
        }
        // Setting the call center number on the client lets the state's callCenterPhoneNumber be
        // compared with the server's.
        GlobalContext.get().get<ApiClient>().setNumber(PhoneNumber(backend.callCenterNumber))
        // The debt is set before the first state request, so the first getBlockState already sees
        // it.
        backend.debts[phone] = 250_000L
        val viewModel = GlobalContext.get().get<BlockViewModel>()
        // Empty observers keep the state live data active; the payment observer keeps the latest
        // payment result.
        viewModel.stateLiveData().observeForever {}
        var payment: Resource<BlockPayment>? = null
        viewModel.paymentData.observeForever { payment = it }

        viewModel.getBlockState()
        settle { (viewModel.currentState.blockInfo as? Success)?.data?.isBlocked == true }
        val info = (viewModel.currentState.blockInfo as Success).data
        assertEquals(BlockType.PAYMENT, info.blockAction)
        assertTrue(info.increaseAmountButtonEnable)
        assertEquals(Success(backend.callCenterNumber), viewModel.currentState.callCenterPhoneNumber)

        viewModel.increaseCreditClicked()
        settle { payment is Success }
        // The payment id is the part of the redirect link after its last slash, and the server
        // returns true once it settles that payment.
        assertTrue(backend.settleBlockPayment((payment as Success).data.redirectLink.substringAfterLast('/')))
        viewModel.returnFromBank()
        settle { (viewModel.currentState.blockInfo as? Success)?.data?.isBlocked == false }
        assertFalse((viewModel.currentState.blockInfo as Success).data.isBlocked)

        // After settlement, the same request fails, with the server's no-debt message as the
        // Failure title.
        viewModel.increaseCreditClicked()
        settle { payment is Failure }
        assertEquals("There is no debt to pay", (payment as Failure).title)
    }
}
