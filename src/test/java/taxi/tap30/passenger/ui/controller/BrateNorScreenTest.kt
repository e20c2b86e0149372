package taxi.tap30.passenger.ui.controller

import androidx.fragment.app.DialogFragment
import backend.activeRideOnTheApp
import backend.signedInOnTheApp
import android.app.ActivityManager
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taxi.tap30.findingdrivergame.game.view.DriverGameView
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.ui.widget.finding_driver.BrateNorCancelButton
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrateNorScreenTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun aRequestFoundAtStartIsShownAndCancellingItCancelsItAtTheServer() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550132")
        val ride = backend.activeRideOnTheApp("09125550132", "FINDING_DRIVER")
        // A device with memory to spare: the mini-game plays while a driver is found.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30 })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.brateNorScreen }
        assertEquals(R.id.brateNorScreen, activity.getNavController().currentDestination?.id)
        StartSetup.settle(timeoutMillis = 1_000)
        StartSetup.assertReadable(activity.window.decorView)
        // The game fills the page behind its controls, its car within the window.
        val game = activity.findViewById<DriverGameView>(R.id.brateNorGameView)
        assertTrue(game.isShown)
        assertEquals(activity.findViewById<View>(R.id.rootLayout).height, game.height)
        assertTrue(game.carLocationY() in 0f..game.height.toFloat())

        activity.findViewById<BrateNorCancelButton>(R.id.cancelBtn).button.performClick()
        StartSetup.settle(timeoutMillis = 500)
        val dialog = (activity.supportFragmentManager.findFragmentByTag("Cancel Finding Dialog") as DialogFragment).requireDialog()
        StartSetup.assertReadable(dialog.window!!.decorView)
        dialog.findViewById<PrimaryButton>(R.id.findingCancelAcceptButton).primaryButtonMaterialButton.performClick()
        // Waits on the server alone: the home map that the app goes back to needs the map engine.
        StartSetup.awaitServer { backend.ride(ride.id.id).status == "CANCELED" }
        assertEquals("CANCELED", backend.ride(ride.id.id).status)
    }
}
