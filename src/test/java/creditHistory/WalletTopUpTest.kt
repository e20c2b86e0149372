/*
 * Checks a wallet top-up paid at the bank page, end to end, on the app's Koin graph and the
 * backend held by StartSetup. The first test drives DebitCreditViewModel directly to a bank URL
 * and fetches that URL to complete the payment. It then reads the credit through GetCredit and
 * walks from home's side menu to the wallet and its history list. The second test goes through the
 * UI only: it types an amount, presses pay, returns through BankResultActivity once completed and
 * once cancelled, and checks the message the wallet shows each time. Each activity is built by
 * hand from the intent its predecessor started, so each build must come after the click that
 * started it.
 */
package creditHistory

import app.credit2.GetCredit
import app.directdebit.credit.DebitCreditViewModel
import app.directdebit.credit.DirectDebitViewState
import app.directdebit.credit.PayEffect
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.feature.credit.main.BankResultActivity
import taxi.tapsi.passenger.R
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistrationActivity
import org.robolectric.annotation.experimental.LazyApplication
import resource.Success
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.StartSetup
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The wallet on the app's own Koin graph: a top-up paid at the bank page shows in the credit, and in the history that the wallet opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WalletTopUpTest {

    /**
     * JUnit makes a new instance of the class for each test, so each test gets its own rule
     * object.
     */
    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun topUpPaidAtTheBankIsInTheCredit() {
        val phoneNumber = "09125550001"
        val backend = StartSetup.backend
        backend.signedInOnTheApp(phoneNumber)
        // The global Koin instance, so view models here come from the same graph the activities
        // use later.
        val koin = GlobalContext.get()

        val wallet = koin.get<DebitCreditViewModel> { parametersOf(false) }
        // An observer that does nothing, so the LiveData has an active observer even though the
        // test has no lifecycle owner; it is never removed.
        wallet.stateLiveData().observeForever { }
        // The page asks for the direct debit contract; the user pays at the bank instead.
        StartSetup.settle { wallet.currentState.directDebitCreditState is DirectDebitViewState.Loading }
        wallet.paymentMethodChanged(isDirectDebitSelected = false)
        // The amount is given with a grouping comma, and the credit check below expects exactly
        // 50_000L, so "50,000" must be read as 50000.
        wallet.amountChanged("50,000")
        wallet.pay()
        // The cast on the next line assumes the successful payment's data is NavigateToUrl; any
        // other effect throws ClassCastException.
        StartSetup.settle { wallet.currentState.payment is Success }
        val bankPage = (wallet.currentState.payment.data as PayEffect.NavigateToUrl).url
        // The URL is the assertion message, so a failure shows where the page pointed; the prefix
        // ties it to the test backend.
        assertTrue(bankPage, bankPage.startsWith(backend.baseUrl()))
        // A plain GET of the bank page plays the user's payment there; its status isn't checked,
        // only the credit that follows, and close releases the response.
        OkHttpClient().newCall(Request.Builder().url(bankPage).build()).execute().close()

        // runBlocking runs the suspend use case; the credit must equal the single 50,000 paid
        // above.
        assertEquals(50_000L, runBlocking { koin.get<GetCredit>().execute() }.amount)

        // From home's side menu, the wallet; its history button opens the history, which lists the top-up.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_tapsi_wallet)).performClick()
        StartSetup.frames(home)
        // Robolectric doesn't launch started activities: nextStartedActivity takes (and removes)
        // the intent home started, and the menu is built from it.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // peekNextStartedActivity leaves the intent in place, so the next line can still take it;
        // the wait is bounded at 1,000 ms.
        StartSetup.settle(timeoutMillis = 1_000) { shadowOf(menu).peekNextStartedActivity() != null }
        val walletPage = Robolectric.buildActivity(DirectDebitRegistrationActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        val historyButton = walletPage.getString(R.string.credit_history_button)
        StartSetup.settle { historyButton in StartSetup.texts(walletPage) }
        StartSetup.press(walletPage, historyButton)
        val history = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(walletPage).nextStartedActivity).setup().get()
        // The safe calls and the 0 fallback keep the wait going while the list view or its adapter
        // isn't there yet.
        StartSetup.settle { (history.findViewById<RecyclerView>(R.id.recyclerview_credithistory)?.adapter?.itemCount ?: 0) > 0 }
        // No condition, only a 500 ms bound, before the readability check.
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(history.window.decorView)
        // A row reads its title first, then its amount and date.
        val row = history.findViewById<RecyclerView>(R.id.recyclerview_credithistory).getChildAt(0)
        // The row's first read text must be its title view's text.
        assertEquals(row.findViewById<android.widget.TextView>(R.id.textview_credithistoryitem_title).text.toString(), StartSetup.texts(row).first())
        // With a transaction listed, the empty-list message must not show.
        assertFalse(StartSetup.texts(history).contains(history.getString(R.string.credit_history_no_transactions)))
    }

    /** From home's side menu, the wallet's top-up at the bank page: the bank's return shows its result, or, cancelled there, its message. */
    @Test
    fun theBanksReturnShowsTheTopUpsResult() {
        val backend = StartSetup.backend
        // Removes the directDebit flag from the backend's features; the registration test sets it
        // and removes it in its teardown.
        backend.features.remove("directDebit")
        backend.signedInOnTheApp("09125550002")
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_tapsi_wallet)).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle(timeoutMillis = 1_000) { shadowOf(menu).peekNextStartedActivity() != null }
        val wallet = Robolectric.buildActivity(DirectDebitRegistrationActivity::class.java, shadowOf(menu).nextStartedActivity).setup()
        val pay = home.getString(app.resources.StringResources.credit_button_title)
        // Two rounds on the same wallet activity: (not cancelled, completed message), then
        // (cancelled, bank-cancelled message).
        for ((cancelled, result) in listOf(false to app.resources.StringResources.direct_debit_payment_completed, true to app.credit.StringResources.bank_cancelled)) {
            // Waiting for the pay label each round means the second round starts only after the
            // wallet has come back.
            StartSetup.settle { StartSetup.texts(wallet.get()).contains(pay) }
            with(StartSetup) {
                // The first node with a SetText action is the amount field; invoking the action
                // sets its text.
                pressables(wallet.get()).first { it.config.getOrNull(SemanticsActions.SetText) != null }
                    .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("50000"))
                press(wallet.get(), pay)
            }
            val bankPage = StartSetup.browsed().toString()
            // The wallet is paused and stopped while the browser is over it, and restarted once
            // the bank result is done.
            wallet.pause().stop()
            // The browser, at the bank page, opens the bank's return link, which the app's bank result takes.
            val returned = StartSetup.bankReturn(bankPage + if (cancelled) "&cancel=true" else "")
            assertEquals(BankResultActivity::class.java.name, returned.component?.className)
            val bankResult = Robolectric.buildActivity(BankResultActivity::class.java, returned).setup()
            // The bank result finishes itself during setup, having handed its outcome on.
            assertTrue(bankResult.get().isFinishing)
            // Its lifecycle is wound down before the wallet resumes, in the order a real return
            // would take.
            bankResult.pause().stop().destroy()
            wallet.restart().resume()
            val shown = home.getString(result)
            StartSetup.settle { StartSetup.texts(wallet.get()).contains(shown) }
            assertTrue(StartSetup.texts(wallet.get()).toString(), StartSetup.texts(wallet.get()).contains(shown))
        }
        // Only the uncancelled round pays: 50,000 once, plus nothing for the cancelled one, so
        // 50,000 and not 100,000.
        assertEquals(50_000L, backend.account("09125550002").credit)
    }
}
