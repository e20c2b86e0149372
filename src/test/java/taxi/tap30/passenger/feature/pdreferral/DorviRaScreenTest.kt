/*
 * Drives the refer-a-driver screen under Robolectric. A signed-in passenger opens it through the
 * deep-link navigator, fills a name and a phone number, and sends them. The test then checks that
 * the server saw the PUT, that the form cleared, and that the success dialog shows exactly one
 * visible button. A second opening must list the referred driver. openReferADriver serves both
 * openings: it asks DeepLinkNavigator to navigate from a plain Activity, then builds the
 * MenuActivity from the intent that activity started.
 */
package taxi.tap30.passenger.feature.pdreferral

import android.app.Activity
import android.view.ViewGroup
import android.widget.EditText
import api.models.DeepLinkNavigator
import backend.signedInOnTheApp
import com.google.android.material.textfield.TextInputLayout
import deeplink.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DorviRaScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    /** Opens the refer-a-driver screen as its menu entry does. */
    private fun openReferADriver(home: Activity): MenuActivity {
        // The navigation call must come before the build, because nextStartedActivity takes the
        // intent this call started. Robolectric pops each started intent once, so every opening
        // needs its own navigate call.
        GlobalContext.get().get<DeepLinkNavigator>().navigate(home, Destination.DorviRaMenuDestination)
        return Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun aReferredDriverIsSentToTheServerAndListedWhenTheScreenOpensAgain() {
        StartSetup.backend.signedInOnTheApp("09125550027")
        // A bare Activity is enough for home, since only the intents it starts are read.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        val menu = openReferADriver(home)
        StartSetup.settle { StartSetup.texts(menu).contains("Refer a driver") }
        assertEquals(R.id.screenDorviRa, menu.navController.currentDestination?.id)
        // Its fields say which is the name and which the phone number, and no retry shows while nothing failed.
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(menu.window.decorView)
        assertFalse(StartSetup.texts(menu).contains(menu.getString(R.string.tap30retry_dorvira_mainpage)))
        // The name, then the number, then the button that sends them.
        fun top(id: Int) = IntArray(2).also(menu.findViewById<android.view.View>(id)::getLocationInWindow)[1]
        // top() reads each view's y position in the window, so this checks the order on screen:
        // the name field above the number field, and the number field above the button.
        assertTrue(top(R.id.referraledittext_referralview_name) < top(R.id.referraledittext_referralview_number) &&
            top(R.id.referraledittext_referralview_number) < top(R.id.button_refferalview))

        menu.findViewById<TextInputLayout>(R.id.referraledittext_referralview_name).editText!!.setText("Reza Ahmadi")
        menu.findViewById<TextInputLayout>(R.id.referraledittext_referralview_number).editText!!.setText("09121112233")
        menu.findViewById<PrimaryButton>(R.id.button_refferalview).primaryButtonMaterialButton.performClick()
        // The condition waits for both the recorded PUT and a dialog. Without it, the checks below
        // could run against the form before the server replied.
        StartSetup.settle { StartSetup.backend.calls().contains("PUT v2/referral/referByPhoneNumber") && org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        assertTrue(menu.findViewById<TextInputLayout>(R.id.referraledittext_referralview_name).editText!!.text.isEmpty())
        // The success dialog shows its one button, and no idle second one.
        val success = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        // Only shown Buttons are counted. The search recurses into ViewGroups and stops at any
        // view that isn't shown. A dialog with one visible button and one hidden button counts 1.
        fun buttons(view: android.view.View): Int = if (!view.isShown) 0 else if (view is android.widget.Button) 1
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).sumOf { buttons(group.getChildAt(it)) } } ?: 0
        assertEquals(1, buttons(success))
        StartSetup.assertReadable(success)

        val again = openReferADriver(home)
        StartSetup.settle { StartSetup.texts(again).contains("Reza Ahmadi") }
        // The reopened screen reads its list from the backend, so the name sent before must appear
        // with its ride count.
        assertTrue(StartSetup.texts(again).containsAll(listOf("Reza Ahmadi", "0 of 10 rides made")))
    }
}
