package taxi.tap30.passenger.ui.controller

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import backend.activeRideOnTheApp
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.findingdrivergame.game.view.DriverGameView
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
import androidx.recyclerview.widget.RecyclerView
import app.res.ResourceIds
import app.ui.binding.ScreenTorvaVexBinding
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.DraneRelResult
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.home.destination.SelectNewDestinationScreen
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexScreen
import taxi.tap30.passenger.feature.home.origin.new_.OriginScreen

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrateNorScreenTest {

    // The finding-driver game runs its ticker without end: frames come as the clock moves on.
    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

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

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun theUrgentOfferOpensItsPriceWhichAcceptedIsKeptAtTheServerAndTheOfficialPriceShows() {
        val backend = StartSetup.backend
        backend.features["urgent"] = true
        backend.signedInOnTheApp("09125550133")
        val ride = backend.activeRideOnTheApp("09125550133", "FINDING_DRIVER")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val urgent = { activity.findViewById<View>(R.id.urgentridebutton_bratenor) }
        // The ride's service (Classic) offers urgent rides and carries the official price's word.
        StartSetup.settle { urgent()?.isShown == true && activity.findViewById<View>(R.id.officialPriceIcon).isShown }
        assertTrue(activity.findViewById<View>(R.id.officialPriceIcon).isShown)

        activity.findViewById<taxi.tap30.passenger.feature.urgent_ride.ProgressBarImageView>(R.id.urgentridebutton_bratenor).button.performClick()
        val sheet = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<UrgentRidePriceDialogScreen>().firstOrNull { it.isResumed } }
        StartSetup.settle { sheet() != null }
        assertEquals(R.id.urgentRidePriceDialog, activity.getNavController().currentDestination?.id)
        StartSetup.settle(timeoutMillis = 500)
        // The sheet reads its title first, then the prices, then its buttons.
        StartSetup.assertReadable(sheet()!!.requireView().rootView)
        assertEquals(activity.getString(R.string.urgent_ride_price_title_text), StartSetup.texts(sheet()!!.requireView()).first())
        sheet()!!.viewBinding.urgentRidePriceSubmitButton.primaryButtonMaterialButton.performClick()
        StartSetup.awaitServer { backend.trip(ride.id.id).passengerShare == 90_000L }
        assertEquals(90_000L, backend.trip(ride.id.id).passengerShare)
    }

    @Test
    fun theGamePlaysWhileADriverIsSoughtAndADriverFoundEndsItAndOpensTheRide() {
        val backend = StartSetup.backend
        backend.ridePollingSeconds = 1
        backend.signedInOnTheApp("09125550134")
        val ride = backend.activeRideOnTheApp("09125550134", "FINDING_DRIVER")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val game = { activity.findViewById<DriverGameView>(R.id.brateNorGameView) }
        StartSetup.settle { game()?.isShown == true }
        StartSetup.settle(timeoutMillis = 2_000) // the road's art loads and the road scrolls
        StartSetup.frames(activity)
        val lane = game().carLocationX()
        StartSetup.drag(game(), 0f, 0f, x = game().width / 4f, y = 50f) // a tap on the road's left half steers the car left
        StartSetup.settle(timeoutMillis = 1_000)
        StartSetup.frames(activity)
        assertTrue("${game().carLocationX()} < $lane", game().carLocationX() < lane)

        backend.ride(ride.id.id).status = "DRIVER_ASSIGNED"
        StartSetup.settle(timeoutMillis = 20_000) { activity.getNavController().currentDestination?.id == R.id.gallaRoScreen }
        assertEquals(R.id.gallaRoScreen, activity.getNavController().currentDestination?.id)
        // Back leaves the app: the search, over, does not lie under the ride.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
        backend.ridePollingSeconds = 10
    }

    @Test
    fun aDriverFoundWhileTheGameIsUntouchedOpensTheRide() {
        val backend = StartSetup.backend
        backend.ridePollingSeconds = 1
        backend.signedInOnTheApp("09125550140")
        val ride = backend.activeRideOnTheApp("09125550140", "FINDING_DRIVER")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 3_000)

        backend.ride(ride.id.id).status = "DRIVER_ASSIGNED"
        // The ride screen opens with the server's driver, in their car.
        StartSetup.settle(timeoutMillis = 20_000) { activity.getNavController().currentDestination?.id == R.id.gallaRoScreen && "Pride white" in StartSetup.texts(activity) }
        assertEquals(R.id.gallaRoScreen, activity.getNavController().currentDestination?.id)
        assertTrue(StartSetup.texts(activity).containsAll(listOf("Sara Karimi", "Pride white")))
        backend.ridePollingSeconds = 10
    }

    @Test
    fun eachOfThreeRidesRequestedInOneSessionShowsItsOwnDriverAndThenItsOwnRating() {
        val backend = StartSetup.backend
        backend.ridePollingSeconds = 1
        backend.signedInOnTheApp("09125550141")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        fun <T : Fragment> shown(type: Class<T>) = activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance(type).lastOrNull { it.isResumed }
        repeat(3) {
            // Home's origin button, a destination taken, and the ride preview's request.
            StartSetup.settle { shown(OriginScreen::class.java) != null }
            shown(OriginScreen::class.java)!!.requireView().findViewById<View>(ResourceIds.selectOriginButton).performClick()
            StartSetup.settle { shown(SelectNewDestinationScreen::class.java) != null }
            shown(SelectNewDestinationScreen::class.java)!!.onResultProvided(Unit, DraneRelResult(LatLng(35.7250, 51.2756), accepted = true))
            val preview = { shown(TorvaVexScreen::class.java)?.takeIf { it.torvaVexViewModel.requestRideInfo != null }?.let { ScreenTorvaVexBinding.bind(it.requireView()) } }
            StartSetup.settle { preview()?.rideRequestButton?.primaryButtonMaterialButton?.text.isNullOrBlank() == false }
            preview()!!.rideRequestButton.primaryButtonMaterialButton.performClick()
            StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.brateNorScreen }
            val ride = (activity.getNavController().currentBackStackEntry!!.arguments!!.getSerializable("ride") as Ride).id.id
            // A driver found: the ride screen shows this ride's driver (the stand-in names each after its ride).
            backend.ride(ride).status = "DRIVER_ASSIGNED"
            StartSetup.settle(timeoutMillis = 20_000) { "Driver $ride" in StartSetup.texts(activity) }
            assertEquals(R.id.gallaRoScreen, activity.getNavController().currentDestination?.id)
            assertTrue(StartSetup.texts(activity).toString(), "Driver $ride" in StartSetup.texts(activity))
            // Finished, its own rating opens; rated low with a reason, the rating is this ride's and home follows.
            backend.finishRide(backend.ride(ride))
            val reason = { activity.findViewById<RecyclerView>(R.id.rateRideList)?.findViewHolderForAdapterPosition(0) }
            StartSetup.settle(timeoutMillis = 20_000) { activity.getNavController().currentDestination?.id == R.id.rate_ride_info && reason() != null }
            assertEquals(ride, activity.getNavController().currentBackStackEntry?.arguments?.getString("rideId"))
            reason()!!.itemView.performClick()
            val send = activity.findViewById<PrimaryButton>(R.id.rateRideRate)
            StartSetup.settle { send.isEnabled }
            send.primaryButtonMaterialButton.performClick()
            StartSetup.settle { backend.rating(ride) != null }
            assertEquals(listOf("LATE"), backend.rating(ride)?.reasonKeys)
            // The passenger stays home a while: longer than the 5 s for which the ride screen's state is still taken once it has gone.
            StartSetup.settle(timeoutMillis = 6_000)
        }
        backend.ridePollingSeconds = 10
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

    @Test
    fun theOfficialPricesSheetReadsAndItsButtonClosesIt() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550135")
        backend.activeRideOnTheApp("09125550135", "FINDING_DRIVER")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val icon = { activity.findViewById<View>(R.id.officialPriceIcon) }
        StartSetup.settle { icon()?.isShown == true }
        icon().performClick()
        val sheet = { activity.supportFragmentManager.findFragmentByTag("OfficialPriceDialog") as DialogFragment? }
        StartSetup.settle { sheet()?.dialog?.isShowing == true }
        StartSetup.settle(timeoutMillis = 500)
        val dialog = sheet()!!.requireDialog()
        // Its title, its word and its button one below another, each with its words; a finger's tap on the button closes it.
        StartSetup.assertReadable(dialog.window!!.decorView)
        StartSetup.drag(dialog.findViewById<PrimaryButton>(R.id.submitButton).primaryButtonMaterialButton, 0f, 0f)
        StartSetup.settle { sheet() == null }
        assertEquals(null, sheet())
        // Back then leaves the app: no bare splash page lies under the search.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
