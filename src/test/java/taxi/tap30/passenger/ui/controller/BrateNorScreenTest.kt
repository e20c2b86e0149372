package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.DialogFragment
import backend.activeRideOnTheApp
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.ui.widget.finding_driver.BrateNorCancelButton
import taxi.tapsi.passenger.R
import org.junit.Rule
import app.resources12.UrgentRideTooltipPrefs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrateNorScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun aRequestFoundAtStartIsShownAndCancellingItCancelsItAtTheServer() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550132")
        val ride = backend.activeRideOnTheApp("09125550132", "FINDING_DRIVER")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.brateNorScreen }
        assertEquals(R.id.brateNorScreen, activity.getNavController().currentDestination?.id)
        StartSetup.settle(timeoutMillis = 1_000)
        // The urgent tooltip waits for its time: it is not shown at the search's start.
        assertFalse(activity.findViewById<android.view.View>(R.id.urgentLayout).isShown)
        StartSetup.assertReadable(activity.window.decorView)

        activity.findViewById<BrateNorCancelButton>(R.id.cancelBtn).button.performClick()
        StartSetup.settle(timeoutMillis = 500)
        val dialog = (activity.supportFragmentManager.findFragmentByTag("Cancel Finding Dialog") as DialogFragment).requireDialog()
        StartSetup.assertReadable(dialog.window!!.decorView)
        dialog.findViewById<PrimaryButton>(R.id.findingCancelAcceptButton).primaryButtonMaterialButton.performClick()
        // Waits on the server alone: the home map that the app goes back to needs the map engine.
        StartSetup.awaitServer { backend.ride(ride.id.id).status == "CANCELED" }
        assertEquals("CANCELED", backend.ride(ride.id.id).status)
    }

    @Test
    fun theUrgentTooltipStopsAfterItsThreeShowings() {
        // What the finding-driver screen asks before it shows the tooltip, and records once it has.
        val tooltip = GlobalContext.get().get<UrgentRideTooltipPrefs>()
        repeat(3) {
            assertTrue(tooltip.shouldShowUrgentRideTooltip())
            tooltip.shownUrgentRide()
        }
        assertFalse(tooltip.shouldShowUrgentRideTooltip())
    }
}
