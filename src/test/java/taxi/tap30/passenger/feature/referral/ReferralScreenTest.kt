package taxi.tap30.passenger.feature.referral

import android.app.Activity
import android.content.Intent
import android.view.View
import api.models.DeepLinkNavigator
import app.init.InitUseCase
import backend.signedInOnTheApp
import deeplink.Destination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The side menu's referral page: its share icon hands the server's referral message to a chooser. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReferralScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun theShareIconSendsTheReferralMessage() {
        StartSetup.backend.signedInOnTheApp("09125550062")
        // Past the app's init, as the splash leaves a passenger who opens the menu: it brings the referral.
        runBlocking { GlobalContext.get().get<InitUseCase>().execute() }
        // As the side menu's row does: the menu activity, which opens the page in its own activity.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<DeepLinkNavigator>().navigate(home, Destination.PassengerReferralMenuDestination)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val page = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        StartSetup.settle { StartSetup.texts(page).any { it.startsWith("Share your code ") } }
        val code = StartSetup.texts(page).first { it.startsWith("Share your code ") }.removePrefix("Share your code ")

        page.findViewById<View>(R.id.imageview_referral_sharegeneral).performClick()
        StartSetup.settle(timeoutMillis = 500)
        val chooser = shadowOf(page).nextStartedActivity
        assertNotNull(StartSetup.texts(page).toString(), chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Join with my code $code", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
