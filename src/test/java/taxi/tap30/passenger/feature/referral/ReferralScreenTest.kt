/*
 * Opens the referral page from home's side menu and checks that its share icon hands off the
 * referral text. Robolectric only records started activities, so each hop, home to MenuActivity to
 * FragmentActivity, is built by hand from the previous activity's next started intent. The
 * referral code is read off the page so that the shared text can be compared against it.
 */
package taxi.tap30.passenger.feature.referral

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The side menu's referral page: its share icon hands the server's referral message to a chooser. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReferralScreenTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun theShareIconSendsTheReferralMessage() {
        StartSetup.backend.signedInOnTheApp("09125550062")
        // From home (past the app's init, which brings the referral), its side menu's referral row: the menu
        // activity, which opens the page in its own activity.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_referral)).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The page is built from the intent that MenuActivity started during its own setup, with
        // no click on the menu in between.
        val page = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(menu).nextStartedActivity).setup().get()
        StartSetup.settle { StartSetup.texts(page).any { it.startsWith("Share your code ") } }
        // The code is whatever follows the prefix, so a page text of "Share your code ABC" gives
        // ABC for the message check below.
        val code = StartSetup.texts(page).first { it.startsWith("Share your code ") }.removePrefix("Share your code ")
        StartSetup.assertReadable(page.window.decorView)

        page.findViewById<View>(R.id.imageview_referral_sharegeneral).performClick()
        StartSetup.settle(timeoutMillis = 500)
        val chooser = shadowOf(page).nextStartedActivity
        assertNotNull(StartSetup.texts(page).toString(), chooser)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // A chooser wraps the real share intent in EXTRA_INTENT, and the !! fails the test if that
        // extra is absent.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Join with my code $code", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
