/*
 * Checks that, for a signed-in passenger, the origin screen's GPS-disabled action brings up
 * TurnOnGpsDialog, and that the dialog's positive button opens the system location settings. The
 * test starts MainActivity, lets the app settle, and then searches the whole fragment tree, nested
 * children included, because the origin screen and the dialog sit below the activity's top-level
 * fragments. Once the dialog is found, its view is bound to TurnOnGpsBinding so that its title,
 * texts and buttons can be checked where they are. The final click is verified through
 * Robolectric's shadow of the activity, which records the intent the app tried to start.
 */
package taxi.tap30.passenger.feature.gps

import android.provider.Settings
import androidx.fragment.app.Fragment
import app.search.binding.TurnOnGpsBinding
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.feature.home.origin.new_.OriginScreen
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The home origin screen finds the location off: it asks for it to be turned on, and the dialog leads to the settings. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TurnOnGpsDialogTest {

    @get:Rule
    val freshApp = FreshApp()

    /**
     * Walks the tree depth-first, so a host with child A, which holds B, yields [host, A, B].
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun theOriginScreenWithTheLocationOffAsksToTurnItOnAndTheDialogOpensTheLocationSettings() {
        StartSetup.backend.signedInOnTheApp("09124445566")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 3_000)
        // This is a lambda, so each call reads the fragment managers again and sees fragments
        // added later, such as the dialog.
        val fragments = { activity.supportFragmentManager.fragments.flatMap { it.all() } }
        val origin = fragments().filterIsInstance<OriginScreen>().single()

        assertTrue(OriginScreen.GpsDisabledAction(origin).invoke())
        StartSetup.settle { fragments().any { it is TurnOnGpsDialog } }

        val gpsDialog = fragments().filterIsInstance<TurnOnGpsDialog>().single()
        val view = TurnOnGpsBinding.bind(gpsDialog.requireView())
        // It reads title, description, then its buttons.
        StartSetup.assertReadable(gpsDialog.requireDialog().window!!.decorView)
        val texts = StartSetup.texts(view.root)
        val order = listOf(R.string.turnongps_title, R.string.turnongps_description, R.string.home_gps_negative_button_title, R.string.turnongps_positive)
            .map { texts.indexOf(activity.getString(it)) }
        // indexOf gives -1 for a missing text, so indices [0, 1, 3, 4] pass, while [0, -1, 3, 4]
        // sorts to [-1, 0, 3, 4] and fails.
        assertTrue(texts.toString(), order.first() >= 0 && order == order.sorted())
        assertEquals(activity.getString(R.string.turnongps_title), view.turnOnGpsHandleTitle.text.toString())
        // The origin screen's own text for declining.
        assertEquals(activity.getString(R.string.home_gps_negative_button_title), view.turnOnGpsNegative.text)
        view.turnOnGpsPositive.primaryButtonMaterialButton.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }
}
