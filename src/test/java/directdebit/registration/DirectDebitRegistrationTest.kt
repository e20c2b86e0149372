package directdebit.registration

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.init.InitUseCase
import backend.signedInOnTheApp
import directdebit.contract2.ContractViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import resource.Success
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistrationActivity
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** Direct debit offered in the app config: the wallet offers it, and a contract with the chosen bank, signed at its page, is the user's contract. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DirectDebitRegistrationTest {

    @get:Rule
    val freshApp = FreshApp()

    @After
    fun tearDown() {
        StartSetup.backend.features.remove("directDebit")
    }

    private fun clickables(activity: android.app.Activity): List<SemanticsNode> {
        val result = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is ViewRootForTest) result += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return result.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    @Test
    fun theWalletOffersItAndAContractSignedAtTheChosenBankIsRegistered() {
        StartSetup.backend.features["directDebit"] = true
        StartSetup.backend.signedInOnTheApp("09125550031")
        val koin = GlobalContext.get()
        runBlocking { koin.get<InitUseCase>().execute() }
        // The wallet, as the side menu opens it (AppNavigator.openCredit): no contract yet, so its card offers one.
        val wallet = Robolectric.buildActivity(DirectDebitRegistrationActivity::class.java,
            DirectDebitRegistrationActivity.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get()
        val activate = wallet.getString(app.resources.StringResources.direct_debit_contract_button)
        StartSetup.settle { StartSetup.texts(wallet).contains(activate) }
        clickables(wallet).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == activate } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        val registrationPage = wallet.getString(app.resources.StringResources.direct_debit_fullPage_title)
        StartSetup.settle { StartSetup.texts(wallet).contains(registrationPage) }
        assertTrue(StartSetup.texts(wallet).contains(registrationPage))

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
