package creditHistory

import app.credit2.GetCredit
import app.directdebit.credit.DebitCreditViewModel
import app.directdebit.credit.DirectDebitViewState
import app.directdebit.credit.PayEffect
import backend.signedInOnTheApp
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import resource.Success
import taxi.tap30.passenger.StartSetup
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The wallet on the app's own Koin graph: a top-up paid at the bank page shows in the credit. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WalletTopUpTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun topUpPaidAtTheBankIsInTheCredit() {
        val phoneNumber = "09125550001"
        val backend = StartSetup.backend
        backend.signedInOnTheApp(phoneNumber)
        val koin = GlobalContext.get()

        val wallet = koin.get<DebitCreditViewModel> { parametersOf(false) }
        wallet.stateLiveData().observeForever { }
        // The page asks for the direct debit contract; the user pays at the bank instead.
        StartSetup.settle { wallet.currentState.directDebitCreditState is DirectDebitViewState.Loading }
        wallet.paymentMethodChanged(isDirectDebitSelected = false)
        wallet.amountChanged("50,000")
        wallet.pay()
        StartSetup.settle { wallet.currentState.payment is Success }
        val bankPage = (wallet.currentState.payment.data as PayEffect.NavigateToUrl).url
        assertTrue(bankPage, bankPage.startsWith(backend.baseUrl()))
        OkHttpClient().newCall(Request.Builder().url(bankPage).build()).execute().close()

        assertEquals(50_000L, runBlocking { koin.get<GetCredit>().execute() }.amount)
    }
}
