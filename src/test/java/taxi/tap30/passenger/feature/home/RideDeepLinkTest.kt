package taxi.tap30.passenger.feature.home

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import resource.Success
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexScreen
import taxi.tap30.passenger.feature.home.origin.new_.OriginScreen
import taxi.tap30.passenger.feature.home.prebook.PrebookBrateNorScreen
import origin.SelectOriginScreenArgs
import taxi.tap30.passenger.util.deeplink.DeepLinkActivity
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/** The app's ride link starts the app on the ride preview of its route (a screen that animates frame after frame). */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RideDeepLinkTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun theRideLinkOpensTheRidePreviewOfItsRoute() {
        StartSetup.backend.signedInOnTheApp("09125550182")
        val activity = opened("tapsi://ride?origin=35.7,51.4&destination=35.8,51.5")
        val preview = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<TorvaVexScreen>().firstOrNull() }
        StartSetup.settle { preview() != null && StartSetup.backend.calls().contains("POST v2.4/ride/preview") }

        val rideRequest = NavHostFragment.findNavController(preview()!!)
        assertEquals(R.id.ride_preview_view, rideRequest.currentDestination?.id)
        val route = rideRequest.currentBackStackEntry!!.arguments!!.getSerializable("param") as TorvaVexRequestData
        assertEquals(Coordinates(35.7, 51.4), route.origin)
        assertEquals(listOf(Coordinates(35.8, 51.5)), route.destinations)
        StartSetup.settle(timeoutMillis = 1_000) // the preview keeps animating; the run goes on
        assertEquals(R.id.ride_preview_view, rideRequest.currentDestination?.id)
    }

    /**
     * Each test's activities, destroyed as it ends: one left open would go on starting in the next test
     * (its server's answers come late), and a home that it opened then would take that test's link.
     */
    private val started = mutableListOf<ActivityController<out Activity>>()

    private fun opened(uri: String): MainActivity {
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(uri))).also(started::add).setup().get()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).also(started::add).setup().get()
    }

    @Test
    fun aRideLinkWithOnlyADestinationAsksForTheOriginAndGoesOnToThePreviewOfItsDestination() {
        StartSetup.backend.signedInOnTheApp("09125550183")
        val activity = opened("tapsi://ride?destination=35.8,51.5")
        val shown = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filter { it.isResumed } }
        val origin = { shown().filterIsInstance<OriginScreen>().lastOrNull() }
        StartSetup.settle { origin()?.let { SelectOriginScreenArgs.fromBundle(it.requireArguments()).params } != null }
        assertEquals(listOf(Coordinates(35.8, 51.5)), SelectOriginScreenArgs.fromBundle(origin()!!.requireArguments()).params?.destinations)

        origin()!!.requireView().findViewById<View>(R.id.selectOriginButton).performClick()
        StartSetup.settle { shown().any { it is TorvaVexScreen } }
        val preview = shown().filterIsInstance<TorvaVexScreen>().single()
        val route = NavHostFragment.findNavController(preview).currentBackStackEntry!!.arguments!!.getSerializable("param") as TorvaVexRequestData
        assertEquals(listOf(Coordinates(35.8, 51.5)), route.destinations)
    }

    @Test
    fun thePreBookedRideLinkOpensThePreBookedRide() {
        StartSetup.backend.features["preBooking"] = true
        StartSetup.backend.signedInOnTheApp("09125550185")
        val activity = opened("tapsi://prebookridedetail")
        // Home starts at the pre-booked ride, unless the activity, its passenger already known as it opens,
        // took the link first to the link's own page in the menu (MainActivity.handleCurrentDeepLink).
        val prebooked = { activity.supportFragmentManager.fragments.flatMap { it.all() }.any { it is PrebookBrateNorScreen && it.isResumed } }
        val menuPage = { shadowOf(activity).peekNextStartedActivity()?.component?.className == MenuActivity::class.java.name }
        StartSetup.settle { prebooked() || menuPage() }
        assertTrue(prebooked() || menuPage())
    }

    @After
    fun tearDown() {
        StartSetup.backend.features.remove("loyalty")
        started.asReversed().forEach { it.pause().stop().destroy() }
    }

    /**
     * Each link of the app's list, tapped while the app is closed, opens its screen over home once, also once the loyalty
     * club's home has come (home then looks for a pending link again), and Back leaves that screen. A link's pages end
     * before the next link (the settings page's game button animates for ever).
     */
    @Test
    fun eachLinkOfTheAppOpensItsScreenOnceAndBackLeavesIt() {
        StartSetup.backend.features["loyalty"] = true
        StartSetup.backend.signedInOnTheApp("09125550186")
        for (path in listOf("profile", "support", "setting", "payment", "tippayment", "favorite", "inbox", "redeem", "refer/driver",
            "refer/passenger", "loyalty/home", "loyalty/purchasedlist", "loyalty/store", "loyalty/guide", "loyalty/tierbenefits",
            "bnpl", "adventure", "ridehistory", "safety", "prebookridedetail")) {
            val pages = mutableListOf<ActivityController<out Activity>>()
            fun <T : Activity> start(type: Class<T>, intent: Intent): T = Robolectric.buildActivity(type, intent).also(pages::add).setup().get()
            val trampoline = start(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("tapsi://deeplink/$path")))
            val main = start(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity)
            val opened = mutableListOf<Intent>()
            val menus = {
                generateSequence { shadowOf(main).nextStartedActivity }.toCollection(opened)
                opened.filter { it.component?.className == MenuActivity::class.java.name }
            }
            StartSetup.settle {
                menus().isNotEmpty() && main.getNavController().currentDestination?.id == R.id.home_view &&
                    main.tierUpgradeViewModel.currentState.loyalty is Success
            }
            // The screen: the menu's own, or the one that the menu hands on to.
            var page: Activity = start(MenuActivity::class.java, menus().first())
            while (page.isFinishing) shadowOf(page).nextStartedActivity.let {
                @Suppress("UNCHECKED_CAST")
                page = start(Class.forName(it.component!!.className) as Class<Activity>, it)
            }
            StartSetup.settle(timeoutMillis = 2_000) { page.window.decorView.isLaidOut }
            page.onBackPressed()
            StartSetup.settle(timeoutMillis = 1_000) { page.isFinishing }
            assertTrue(path, page.isFinishing)
            assertEquals(path, 1, menus().size)
            pages.asReversed().forEach { it.pause().stop().destroy() }
        }
    }
}
