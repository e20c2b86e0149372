package directdebit.registration

import app.init.InitUseCase
import backend.PlayServicesPresent
import backend.freshApp
import backend.signedInOnTheApp
import directdebit.contract2.ContractViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import resource.Success
import taxi.tap30.passenger.ShadowNativeConnectivityListener
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

/** Direct debit offered in the app config: a contract with the chosen bank, signed at its page, is the user's contract. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowNativeConnectivityListener::class, PlayServicesPresent::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class DirectDebitRegistrationTest {

    @Before
    fun createApp() = freshApp()

    @After
    fun tearDown() {
        StartSetup.backend.features.remove("directDebit")
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aContractSignedAtTheChosenBankIsRegistered() {
        StartSetup.backend.features["directDebit"] = true
        StartSetup.backend.signedInOnTheApp("09125550031")
        val koin = GlobalContext.get()
        runBlocking { koin.get<InitUseCase>().execute() }
        val registration = koin.get<DirectDebitRegistrationViewModel>()
        registration.stateLiveData().observeForever { }
        StartSetup.settle { registration.currentState.registrationState is Success }

        registration.phoneNumberUpdated("09125550031")
        registration.ssnUpdated("0012345678")
        val bank = registration.currentState.selectableBanks().last()
        registration.bankUpdated(bank)
        registration.submitContract()
        StartSetup.settle { registration.currentState.contractSubmission is Success }
        val bankPage = (registration.currentState.contractSubmission.data as SubmitContractResponse.Redirection).redirectUrl
        OkHttpClient().newCall(Request.Builder().url(bankPage).build()).execute().close()

        val contract = koin.get<ContractViewModel>()
        contract.stateLiveData().observeForever { }
        StartSetup.settle { contract.currentState.contract.data is DirectDebitState.Registered }
        assertEquals(bank, (contract.currentState.contract.data as DirectDebitState.Registered).contract.bank)
    }
}
