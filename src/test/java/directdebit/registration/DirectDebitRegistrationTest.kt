package directdebit.registration

import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.android.controller.ActivityController
import taxi.tap30.passenger.feature.credit.main.BankResultActivity
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import directdebit.contract2.ContractViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistrationActivity
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/**
 * Direct debit offered in the app config: the wallet, opened from home's side menu, offers it; a contract with the
 * chosen bank, signed at its page, is the user's contract, which the wallet then offers to pay with, beside its total
 * (which a payment with it brings up to date at once), and whose page shows it.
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

    /** The menus that opened the wallet: they stand under it, with home (stopped once the browser comes over them). */
    private val under = mutableListOf<ActivityController<*>>()

    /** The wallet, as home's side menu opens it (its wallet row, then AppNavigator.openCredit), over home. */
    private fun openWallet(start: ActivityController<MainActivity>): ActivityController<DirectDebitRegistrationActivity> {
        val home = start.get()
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_tapsi_wallet)).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        StartSetup.settle(timeoutMillis = 1_000) { shadowOf(menu.get()).peekNextStartedActivity() != null }
        under += listOf(start, menu)
        return Robolectric.buildActivity(DirectDebitRegistrationActivity::class.java, shadowOf(menu.get()).nextStartedActivity).setup()
    }

    @Test
    fun theWalletOffersItAndAContractSignedAtTheChosenBankIsRegistered() {
        StartSetup.backend.features["directDebit"] = true
        StartSetup.backend.signedInOnTheApp("09125550031")
        val koin = GlobalContext.get()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        // No contract yet, so the wallet's card offers one.
        val walletPage = openWallet(home)
        var wallet = walletPage.get()
        val activate = wallet.getString(app.resources.StringResources.direct_debit_contract_button)
        readableOnceShown(wallet, activate)
        StartSetup.press(wallet, activate)
        val registrationPage = wallet.getString(app.resources.StringResources.direct_debit_fullPage_title)
        StartSetup.settle { StartSetup.texts(wallet).contains(registrationPage) }
        assertTrue(StartSetup.texts(wallet).contains(registrationPage))

        // Its pages, one after another: the introduction, the phone number (the profile's) and national code, the code
        // sent to the phone, the terms page with its bank, then the auto-charge page, whose button sends the contract.
        val next = wallet.getString(app.resources.StringResources.direct_debit_registration_next_button)
        StartSetup.press(wallet, wallet.getString(app.resources.StringResources.direct_debit_fullPage_button))
        shownThenPress(wallet, app.resources.StringResources.direct_debit_registration_phone_registration_title, next) { type(wallet, "0012345678") }
        StartSetup.settle { StartSetup.texts(wallet).contains(wallet.getString(app.resources.StringResources.direct_debit_registration_confirmation_title)) }
        StartSetup.settle(timeoutMillis = 500)
        type(wallet, StartSetup.backend.directDebitCodeSentTo("09125550031")!!)
        // The terms page's bank, as its bank sheet sets it (the sheet's list has no room under this host), then its next.
        StartSetup.settle { StartSetup.texts(wallet).contains(wallet.getString(app.resources.StringResources.direct_debit_registration_payment_title)) }
        val registration = wallet.viewModelStore.keys().mapNotNull { wallet.viewModelStore[it] as? DirectDebitRegistrationViewModel }.single()
        registration.bankUpdated(registration.currentState.selectableBanks().last())
        StartSetup.settle { StartSetup.texts(wallet).contains("Second Bank") }
        StartSetup.press(wallet, next)
        val contractsSent = { StartSetup.backend.calls().count { it == "POST v2/directDebit/contract/submit" } }
        val sentBefore = contractsSent()
        shownThenPress(wallet, app.resources.StringResources.direct_debit_registration_auto_charge_title, next)
        // Tapped again while its contract is on its way (the server has it, the app not yet its answer), it sends no other.
        StartSetup.awaitServer { contractsSent() > sentBefore }
        with(StartSetup) { pressables(wallet).first { it.config.getOrNull(SemanticsProperties.Text)?.any { text -> text.text == next } == true }.press() }

        // The contract's bank page opens in the browser, which comes over the app a while; signed there, it returns to the
        // app's bank result.
        val bankPage = StartSetup.browsed().toString()
        (under + walletPage).forEach { it.pause().stop() }
        StartSetup.settle(timeoutMillis = 500)
        assertEquals("contracts sent", sentBefore + 1, contractsSent())
        val returned = StartSetup.bankReturn(bankPage)
        assertEquals(BankResultActivity::class.java.name, returned.component?.className)
        Robolectric.buildActivity(BankResultActivity::class.java, returned).create().start().resume().pause().stop().destroy()
        walletPage.restart().resume()
        // Back in the wallet: its contract page, of the chosen bank.
        val contractTitle = wallet.getString(app.resources.StringResources.direct_debit_contract_title)
        StartSetup.settle { StartSetup.texts(wallet).containsAll(listOf(contractTitle, "Second Bank")) }
        assertTrue(StartSetup.texts(wallet).toString(), StartSetup.texts(wallet).containsAll(listOf(contractTitle, "Second Bank")))
        val contract = koin.get<ContractViewModel>()
        contract.stateLiveData().observeForever { }
        StartSetup.settle { contract.currentState.contract.data is DirectDebitState.Registered }
        assertEquals("Second Bank", (contract.currentState.contract.data as DirectDebitState.Registered).contract.bank.title)

        // Back at the wallet: its payment rows offer the contract, apart from its total and the amount.
        wallet.finish()
        walletPage.pause().stop().destroy()
        home.restart().resume()
        wallet = openWallet(home).get()
        val directDebit = wallet.getString(app.resources.StringResources.credit_direct_debit_button_title)
        readableOnceShown(wallet, directDebit)
        // Paid with it, the wallet's total shows the new credit at once (the paid amount leaves the field).
        type(wallet, "380000")
        StartSetup.press(wallet, wallet.getString(app.resources.StringResources.credit_button_title))
        StartSetup.settle { StartSetup.backend.account("09125550031").credit == 380_000L && "۳۸۰۰۰۰" in StartSetup.texts(wallet) &&
            StartSetup.pressables(wallet).none { it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty().isNotEmpty() } }
        assertTrue(StartSetup.texts(wallet).toString(), "۳۸۰۰۰۰" in StartSetup.texts(wallet))
        // Its bank's row, tapped, takes the next payment, which goes to the bank page.
        StartSetup.press(wallet, wallet.getString(app.resources.StringResources.redit_ipg_payment_title))
        type(wallet, "50000")
        StartSetup.press(wallet, wallet.getString(app.resources.StringResources.credit_button_title))
        assertTrue(StartSetup.browsed().toString().startsWith(StartSetup.backend.baseUrl()))
        // Its config button opens the contract's page, which scrolls down to its auto-charge.
        pressIcon(wallet, contractTitle)
        val autoCharge = wallet.getString(app.resources.StringResources.direct_debit_registration_auto_charge_title)
        readableOnceShown(wallet, autoCharge)
        assertTrue(StartSetup.texts(wallet).toString(), StartSetup.texts(wallet).containsAll(listOf(contractTitle, "Second Bank")))
        scrollDown(wallet)
        // The payment's message, shown over the page a short while, is gone first.
        val paid = wallet.getString(app.resources.StringResources.direct_debit_payment_completed)
        StartSetup.settle { paid !in StartSetup.texts(wallet) }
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
        // Its auto-charge switch turns auto-charge off (its amount goes) and on again; its contract switch turns the
        // contract off (its auto-charge goes with it) and on again.
        toggle(wallet, autoCharge)
        StartSetup.settle { autoChargeAmount !in StartSetup.texts(wallet) }
        assertFalse(StartSetup.texts(wallet).toString(), autoChargeAmount in StartSetup.texts(wallet))
        toggle(wallet, autoCharge)
        StartSetup.settle { autoChargeAmount in StartSetup.texts(wallet) }
        assertTrue(StartSetup.texts(wallet).toString(), autoChargeAmount in StartSetup.texts(wallet))
        toggle(wallet, contractTitle)
        StartSetup.settle { autoCharge !in StartSetup.texts(wallet) }
        assertFalse(StartSetup.texts(wallet).toString(), autoCharge in StartSetup.texts(wallet))
        // Turned off, the wallet's direct debit row can't be chosen, by its row nor by its radio circle.
        wallet.onBackPressedDispatcher.onBackPressed()
        val credit = wallet.viewModelStore.keys().mapNotNull { wallet.viewModelStore[it] as? app.directdebit.credit.DebitCreditViewModel }.single()
        StartSetup.settle { directDebit in StartSetup.texts(wallet) && !credit.currentState.isDirectDebitActive }
        StartSetup.press(wallet, directDebit)
        pressIcon(wallet, "checkbox")
        StartSetup.settle(timeoutMillis = 500)
        assertFalse(credit.currentState.isDirectDebitSelected)
        pressIcon(wallet, contractTitle)
        StartSetup.settle { StartSetup.texts(wallet).contains("Second Bank") && directDebit !in StartSetup.texts(wallet) }
        toggle(wallet, contractTitle)
        StartSetup.settle { autoCharge in StartSetup.texts(wallet) }
        assertTrue(StartSetup.texts(wallet).toString(), autoCharge in StartSetup.texts(wallet))
        // Its edit button opens the contract's edit page, whose delete is a labelled button.
        pressIcon(wallet, wallet.getString(app.resources.StringResources.direct_debit_edit_button))
        val delete = wallet.getString(app.resources.StringResources.direct_debit_delete_button)
        readableOnceShown(wallet, delete)
        StartSetup.press(wallet, delete)
        val deleteSheet = wallet.getString(app.resources.StringResources.direct_debit_delete_title)
        StartSetup.settle { StartSetup.texts(wallet).contains(deleteSheet) }
        assertTrue(StartSetup.texts(wallet).toString(), StartSetup.texts(wallet).contains(deleteSheet))
    }

    /** Waits for the page titled [title] to come in, does [fill] and presses [button]. */
    private fun shownThenPress(activity: android.app.Activity, title: Int, button: String, fill: () -> Unit = {}) {
        StartSetup.settle { StartSetup.texts(activity).contains(activity.getString(title)) }
        StartSetup.settle(timeoutMillis = 1_000)
        fill()
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.press(activity, button)
    }

    /** Types [text] into the page's first empty field. */
    private fun type(activity: android.app.Activity, text: String) = with(StartSetup) {
        pressables(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null && it.config.getOrNull(SemanticsProperties.EditableText)?.text.isNullOrEmpty() }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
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

    /** Presses the switch named [word], which a person can once it is enabled. */
    private fun toggle(activity: android.app.Activity, word: String) = with(StartSetup) {
        fun switch() = pressables(activity).first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(word) == true }
        settle(timeoutMillis = 1_000) { switch().config.getOrNull(SemanticsProperties.Disabled) == null }
        assertNull("$word can't be switched", switch().config.getOrNull(SemanticsProperties.Disabled))
        switch().press()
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
