/*
 * Follows the ride sheet's safety button, with a signed-in passenger and an ON_BOARD ride, through
 * to the request the server receives. The test opens MainActivity and the ride, taps the safety
 * fab, and finds the resulting dialog as the nav host's last child fragment. It checks the
 * dialog's reading order and taps its safety row. That row starts a separate FragmentActivity,
 * which the test builds from the started intent. Its submit button must make the backend record a
 * safety request carrying the ride's id. assertInOrder checks that each shown text appears in the
 * given order.
 */
package taxi.tap30.passenger.feature.ride.safetyv2.screens

import android.view.View
import androidx.fragment.app.DialogFragment
import backend.activeRideOnTheApp
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SafetyConfirmationScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun theRideSheetsSafetyButtonLeadsToTheConfirmationThatAsksTheServerForSafety() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550135")
        val ride = backend.activeRideOnTheApp("09125550135", "ON_BOARD")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 300)
        // Opens the ride sheet, on which the safety fab is found next.
        activity.openRide(activity)
        StartSetup.settle(timeoutMillis = 1_000)

        activity.findViewById<View>(R.id.safetyV3SafetyFab).performClick()
        StartSetup.settle(timeoutMillis = 500)
        assertEquals(R.id.safety_With_share_dialog, activity.getNavController().currentDestination?.id)
        // The dialog is taken as the nav host's last child fragment; the cast throws if that
        // fragment is not a DialogFragment.
        val dialog = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last() as DialogFragment)
            .requireDialog()
        // The sheet's title first, then its safety row.
        StartSetup.assertReadable(dialog.window!!.decorView)
        assertInOrder(StartSetup.texts(dialog.window!!.decorView), activity.getString(R.string.safety_with_share_title),
            activity.getString(R.string.safety_alarm_question_title))
        dialog.findViewById<View>(R.id.safetyWithShareSafetyLayout).performClick()
        StartSetup.settle(timeoutMillis = 300)
        // The confirmation opens in its own activity.
        val confirmation = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        StartSetup.settle(timeoutMillis = 500)
        // The page's title, its text, then its button.
        StartSetup.assertReadable(confirmation.window.decorView)
        assertInOrder(StartSetup.texts(confirmation), confirmation.getString(R.string.safety_confirmation_title),
            confirmation.getString(R.string.safety_confirmation_description), confirmation.getString(R.string.safety_confirmation_submit))
        confirmation.findViewById<View>(R.id.safetyConfirmationSubmit).performClick()
        // Waits until the backend holds a safety record for this phone number.
        StartSetup.settle { backend.safety("09125550135") != null }
        assertEquals(ride.id.id, backend.safety("09125550135").rideId)
    }

    /**
     * Looks up each word with indexOf, which gives -1 when a word is missing. The first word must
     * be found, and the list of indexes must already be sorted. For example, [0, 3, 5] passes,
     * while [2, -1] sorts to [-1, 2] and fails, so a missing later word also fails. Equal indexes
     * are allowed.
     */
    private fun assertInOrder(texts: List<String>, vararg words: String) {
        val order = words.map(texts::indexOf)
        assertTrue(texts.toString(), order.first() >= 0 && order == order.sorted())
    }
}
