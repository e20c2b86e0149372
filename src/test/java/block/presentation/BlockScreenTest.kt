package block.presentation

import android.app.Activity
import android.content.Intent
import backend.signedInOnTheApp
import app.features.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.FreshApp
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.feature.credit.main.BankResultActivity
import taxi.tap30.passenger.util.deeplink.DeepLinkActivity
import taxi.tapsi.passenger.R

/** A passenger blocked by a debt, from the app's start: the debt paid at its bank page, the bank returns to the block screen, which lets them home. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BlockScreenTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @After
    fun tearDown() {
        FeatureFlags.passengerBlock.enabled = false
    }

    @Test
    fun theDebtPaidAtTheBankReturnsToTheBlockScreenWhichOpensHome() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550311")
        backend.debts["09125550311"] = 250_000L
        // The app's start shows the block screen while its passenger-block toggle is on (off as the app is built).
        FeatureFlags.passengerBlock.enabled = true
        val first = Robolectric.buildActivity(MainActivity::class.java).setup()
        StartSetup.settle { first.get().findViewById<PrimaryButton>(R.id.blockIncreaseCreditButton)?.isShown == true }
        // Back leaves the app (no bare splash page lies under the block screen), and the app opened again shows it again.
        first.get().onBackPressedDispatcher.onBackPressed()
        assertTrue(first.get().isFinishing)
        first.pause().stop().destroy()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { main.findViewById<PrimaryButton>(R.id.blockIncreaseCreditButton)?.isShown == true }
        StartSetup.assertReadable(main.window.decorView)
        // It reads its title, then why, then its buttons.
        val texts = StartSetup.texts(main)
        val order = listOf(main.getString(R.string.block_text), "Pay your debt of", main.getString(R.string.block_increase_credit_button),
            main.getString(R.string.block_call_center_button)).map { text -> texts.indexOfFirst { it.startsWith(text) } }
        assertTrue(texts.toString(), order.first() >= 0 && order == order.sorted())
        main.findViewById<PrimaryButton>(R.id.blockIncreaseCreditButton).primaryButtonMaterialButton.performClick()

        // The app's bank flow: its trampoline, then the page that opens the bank page in the browser and waits for the bank
        // (neither shows a window: they are started without setup's visible step, whose idle of the looper held a full run).
        val toTrampoline = startedForResult(main, DeepLinkActivity::class.java)
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, toTrampoline).create().start().resume().get()
        val toBankResult = startedForResult(trampoline, BankResultActivity::class.java)
        val bankResult = Robolectric.buildActivity(BankResultActivity::class.java, toBankResult).create().start().resume()
        val bankPage = StartSetup.browsed().toString()
        bankResult.pause().stop()

        // Paid at the bank page, the browser opens the bank's return link, which the waiting page takes.
        val returned = StartSetup.bankReturn(bankPage)
        assertEquals(BankResultActivity::class.java.name, returned.component?.className)
        bankResult.restart().newIntent(returned).resume()
        assertTrue(bankResult.get().isFinishing)
        shadowOf(trampoline).receiveResult(toBankResult, shadowOf(bankResult.get()).resultCode, shadowOf(bankResult.get()).resultIntent)
        assertTrue(trampoline.isFinishing)
        shadowOf(main).receiveResult(toTrampoline, shadowOf(trampoline).resultCode, shadowOf(trampoline).resultIntent)

        // The block screen asks the server again: nothing is owed, and home opens in its place.
        StartSetup.settle { main.isFinishing }
        assertNull(backend.debts["09125550311"])
        assertTrue(main.isFinishing)
        val home = Robolectric.buildActivity(MainActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        StartSetup.settle { home.getNavController().currentDestination?.id == R.id.home_view }
        assertEquals(R.id.home_view, home.getNavController().currentDestination?.id)
    }

    private fun startedForResult(by: Activity, type: Class<out Activity>): Intent {
        var found: Intent? = null
        StartSetup.settle { found = generateSequence { shadowOf(by).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == type.name }?.intent; found != null }
        return found ?: throw AssertionError("${type.simpleName} not started")
    }
}
