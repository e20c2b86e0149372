package directdebit.contract2

import app.directdebit.credit.DebitCreditViewModel
import app.init.InitUseCase
import kotlinx.coroutines.runBlocking
import app.directdebit.credit.DirectDebitViewState
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import resource.Success
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The wallet page where the app config has no direct debit: once the contract is asked for, the page leaves its loading state and pays at the bank. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NoDirectDebitConfigTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun withoutDirectDebitInTheConfigTheWalletPaysAtTheBank() {
        StartSetup.backend.signedInOnTheApp("09125550007")
        val koin = GlobalContext.get()
        runBlocking { koin.get<InitUseCase>().execute() } // the app's config, as the start page fetches it
        // The wallet page holds both, as its navigation graph does.
        val wallet = koin.get<DebitCreditViewModel> { parametersOf(true) }
        val contract = koin.get<ContractViewModel>()
        wallet.stateLiveData().observeForever { }
        contract.stateLiveData().observeForever { }

        StartSetup.settle { contract.currentState.contract.data == DirectDebitState.Unregistered }
        assertEquals(Success(DirectDebitState.Unregistered), contract.currentState.contract)
        // Unavailable is also the page's first state, before the contract state reaches it: wait for what that state sets.
        StartSetup.settle { wallet.currentState.directDebitCreditState == DirectDebitViewState.Unavailable && !wallet.currentState.isDirectDebitSelected }
        assertEquals(DirectDebitViewState.Unavailable, wallet.currentState.directDebitCreditState)
        assertFalse(wallet.currentState.isDirectDebitSelected)
    }
}
