package taxi.tap30.passenger.feature.home

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexScreen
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
    val freshApp = FreshApp()

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun theRideLinkOpensTheRidePreviewOfItsRoute() {
        StartSetup.backend.signedInOnTheApp("09125550182")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tapsi://ride?origin=35.7,51.4&destination=35.8,51.5"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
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
}
