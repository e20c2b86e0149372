package taxi.tap30.passenger.feature.bnpl

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.bnpl.BNPLRepositoryImpl
import app.bnpl.BnplApi
import backend.api
import backend.signIn
import backend.signedInOnTheApp
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.util.deeplink.DeepLinkActivity
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/**
 * Pay later reads the payment setting that the splash's work (FetchPaymentSettingWorker) loads, run
 * by WorkManager as on a device: a passenger with a contract gets its home, not the registration.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BnplHomeTest {

    @get:Rule
    val freshApp = FreshApp()

    @After
    fun tearDown() {
        StartSetup.backend.bnplEligible = false
    }

    @Test
    fun aPassengerWithAPayLaterContractGetsItsHome() {
        val phoneNumber = "09125558184"
        val backend = StartSetup.backend
        backend.bnplEligible = true
        backend.signedInOnTheApp(phoneNumber)
        // Registered earlier, on another visit: the server keeps the contract.
        runBlocking { BNPLRepositoryImpl(backend.api(backend.signIn(phoneNumber), BnplApi::class.java)).register("0012345678") }

        val payLater = openPayLater()
        StartSetup.settle { StartSetup.texts(payLater).contains("Threshold ۵٬۰۰۰٬۰۰۰") }

        val texts = StartSetup.texts(payLater)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your current credit", "Threshold ۵٬۰۰۰٬۰۰۰", "Due date")))
        // Nothing to pay yet, so no browser opens, least of all on an empty link.
        val started = generateSequence { shadowOf(payLater).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.none { it.action == Intent.ACTION_VIEW && it.dataString.isNullOrEmpty() })
        // Its back and settings buttons say their words.
        StartSetup.assertReadable(payLater.window.decorView)
    }

    /** Pay later as its link opens it, through the app's start. */
    private fun openPayLater(): MenuActivity {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tapsi://bnpl"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
        var opened: Intent? = null
        StartSetup.settle {
            opened = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == MenuActivity::class.java.name }
            opened != null
        }
        return Robolectric.buildActivity(MenuActivity::class.java, opened).setup().get()
    }

    @Test
    fun aPassengerWhoActivatesPayLaterIsShownTheAmountAndThePartnersRowOnItsSuccessPage() {
        val backend = StartSetup.backend
        backend.bnplEligible = true
        backend.signedInOnTheApp("09125551103")
        val payLater = openPayLater()
        StartSetup.settle { StartSetup.texts(payLater).contains("Activation") }
        // The national id typed, the terms agreed to, then activated.
        val field = StartSetup.pressables(payLater).first { it.config.getOrNull(SemanticsProperties.EditableText) != null }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("0012345678"))
        StartSetup.press(payLater, "I read rules and agree")
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.press(payLater, "Activation")
        StartSetup.settle { StartSetup.texts(payLater).contains(backend.bnplProviderText) }

        assertTrue(StartSetup.texts(payLater).toString(), StartSetup.texts(payLater).contains(backend.bnplProviderText))
        // Its credit row shows the amount activated.
        assertTrue(StartSetup.texts(payLater).toString(), StartSetup.texts(payLater).contains("۵٬۰۰۰٬۰۰۰ Toman"))
        StartSetup.assertReadable(payLater.window.decorView)
    }
}
