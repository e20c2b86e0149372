package directdebit.registration

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import directdebit.contract2.ContractViewModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import resource.Success
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistrationActivity
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/**
 * Direct debit offered in the app config: the wallet, opened from home's side menu, offers it; a contract with the
 * chosen bank, signed at its page, is the user's contract, which the wallet then offers to pay with, beside its total,
 * and whose page shows it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DirectDebitRegistrationTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @After
    fun tearDown() {
        StartSetup.backend.features.remove("directDebit")
    }

    /** The wallet, as home's side menu opens it (its wallet row, then AppNavigator.openCredit). */
    private fun openWallet(home: MainActivity): DirectDebitRegistrationActivity {
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_tapsi_wallet)).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle(timeoutMillis = 1_000) { shadowOf(menu).peekNextStartedActivity() != null }
        return Robolectric.buildActivity(DirectDebitRegistrationActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
    }

    @Test
    fun theWalletOffersItAndAContractSignedAtTheChosenBankIsRegistered() {
        StartSetup.backend.features["directDebit"] = true
        StartSetup.backend.signedInOnTheApp("09125550031")
        val koin = GlobalContext.get()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // No contract yet, so the wallet's card offers one.
        var wallet = openWallet(home)
        val activate = wallet.getString(app.resources.StringResources.direct_debit_contract_button)
        readableOnceShown(wallet, activate)
        StartSetup.press(wallet, activate)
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

        // Back at the wallet: its payment rows offer the contract, apart from its total and the amount.
        wallet.finish()
        wallet = openWallet(home)
        val directDebit = wallet.getString(app.resources.StringResources.credit_direct_debit_button_title)
        readableOnceShown(wallet, directDebit)
        // Its config button opens the contract's page, which scrolls down to its auto-charge.
        val contractTitle = wallet.getString(app.resources.StringResources.direct_debit_contract_title)
        pressIcon(wallet, contractTitle)
        val autoCharge = wallet.getString(app.resources.StringResources.direct_debit_registration_auto_charge_title)
        readableOnceShown(wallet, autoCharge)
        assertTrue(StartSetup.texts(wallet).toString(), StartSetup.texts(wallet).containsAll(listOf(contractTitle, bank.title)))
        scrollDown(wallet)
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(wallet.window.decorView)
        // Its auto-charge amount opens the sheet of amounts, which reads apart over its scrim; Back closes it.
        val autoChargeAmount = wallet.getString(app.resources.StringResources.direct_debit_registration_auto_charge_label)
        with(StartSetup) { pressables(wallet).first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == autoChargeAmount } == true }.press() }
        StartSetup.settle { StartSetup.texts(wallet).count { it == autoCharge } == 2 }
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(wallet.window.decorView)
        wallet.onBackPressedDispatcher.onBackPressed()
        StartSetup.settle { StartSetup.texts(wallet).count { it == autoCharge } == 1 }
        // Its edit button opens the contract's edit page, whose delete is a labelled button.
        pressIcon(wallet, wallet.getString(app.resources.StringResources.direct_debit_edit_button))
        val delete = wallet.getString(app.resources.StringResources.direct_debit_delete_button)
        readableOnceShown(wallet, delete)
        StartSetup.press(wallet, delete)
        val deleteSheet = wallet.getString(app.resources.StringResources.direct_debit_delete_title)
        StartSetup.settle { StartSetup.texts(wallet).contains(deleteSheet) }
        assertTrue(StartSetup.texts(wallet).toString(), StartSetup.texts(wallet).contains(deleteSheet))
    }

    /** Waits until the page shows [word] and has settled, then checks it reads apart. */
    private fun readableOnceShown(activity: android.app.Activity, word: String) {
        StartSetup.settle { StartSetup.texts(activity).contains(word) }
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(activity.window.decorView)
    }

    private fun pressIcon(activity: android.app.Activity, word: String) = with(StartSetup) {
        pressables(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(word) == true }.press()
    }

    /** Scrolls the page's scrolling parts to their end, as a finger's swipe up does. */
    private fun scrollDown(activity: android.app.Activity) {
        val nodes = mutableListOf<androidx.compose.ui.semantics.SemanticsNode>()
        fun walk(view: android.view.View) {
            if (view is androidx.compose.ui.platform.ViewRootForTest) nodes += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        nodes.filter { it.config.getOrNull(androidx.compose.ui.semantics.SemanticsActions.ScrollBy) != null }.forEach { it.config[androidx.compose.ui.semantics.SemanticsActions.ScrollBy].action!!.invoke(0f, 5000f) }
    }
}
