package taxi.tap30.passenger.feature.bnpl

import android.content.Intent
import android.net.Uri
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
        val phoneNumber = "09125550184"
        val backend = StartSetup.backend
        backend.bnplEligible = true
        backend.signedInOnTheApp(phoneNumber)
        // Registered earlier, on another visit: the server keeps the contract.
        runBlocking { BNPLRepositoryImpl(backend.api(backend.signIn(phoneNumber), BnplApi::class.java)).register("0012345678") }

        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tapsi://bnpl"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
        var opened: Intent? = null
        StartSetup.settle {
            opened = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == MenuActivity::class.java.name }
            opened != null
        }
        val payLater = Robolectric.buildActivity(MenuActivity::class.java, opened).setup().get()
        StartSetup.settle { StartSetup.texts(payLater).contains("Threshold ۵٬۰۰۰٬۰۰۰") }

        val texts = StartSetup.texts(payLater)
        assertTrue(texts.toString(), texts.containsAll(listOf("Your current credit", "Threshold ۵٬۰۰۰٬۰۰۰", "Due date")))
    }
}
