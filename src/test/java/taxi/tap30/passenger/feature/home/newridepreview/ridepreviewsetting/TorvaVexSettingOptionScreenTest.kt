package taxi.tap30.passenger.feature.home.newridepreview.ridepreviewsetting

import android.app.Application
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import app.res.ResourceIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import resource.Resource
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexViewModel
import taxi.tap30.passenger.feature.home.newridepreview.startPreviewKoin
import taxi.tapsi.passenger.R

/**
 * Native graphics mode gives the views real layout for the readability and order checks.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TorvaVexSettingOptionScreenTest {

    /** Stands in for the fragment and dialog navigators: it keeps the back stack and shows nothing. */
    @Navigator.Name("fragment")
    class FragmentStandIn : Navigator<NavDestination>() {
        /**
         * Returns a plain NavDestination tied to this navigator, so graph inflation accepts the
         * "fragment" destinations without creating any fragment.
         */
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    class DialogStandIn : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun aLongerStopAsksForANewPreviewOfTheSameRoute() {
        // Starts Koin and signs in before anything asks Koin for a view model.
        startPreviewKoin("09120000031")
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val origin = Coordinates(35.70, 51.40)
        val destination = Coordinates(35.75, 51.45)
        // Requests the view model through the activity, making it activity-scoped, and loads a
        // successful preview with a stop of 5 before the sheet opens.
        activity.getViewModel<TorvaVexViewModel>().apply {
            stateLiveData()
            setRequestParams(TorvaVexRequestData(origin, listOf(destination), null, 5, false))
            StartSetup.settle { torvaVex.value is Resource.Success }
        }
        val navController = NavHostController(activity).apply {
            navigatorProvider.addNavigator(FragmentStandIn())
            navigatorProvider.addNavigator(DialogStandIn())
            setGraph(R.navigation.ride_request_nav_graph)
            navigate(ResourceIds.ride_preview_view)
            // Leaves the back stack as preview then settings, so submitting can return to the
            // preview.
            navigate(ResourceIds.ride_preview_setting_option)
        }
        val screen = TorvaVexSettingOptionScreen()
        screen.show(activity.supportFragmentManager, null)
        StartSetup.settle(timeoutMillis = 300)
        // Lets Navigation lookups from inside the sheet's view find this controller, not the
        // activity's.
        Navigation.setViewNavController(screen.requireView(), navController)
        // The sheet reads apart; the destination's row stands its icon, then its line, then its edit mark.
        StartSetup.assertReadable(screen.requireDialog().window!!.decorView)
        // The second child of the recycler is the row checked here.
        val row = screen.viewBinding.torvaVexSettingOptionRecycler.getChildAt(1) as android.view.ViewGroup
        val places = listOf(ResourceIds.itemDestinationIcon, ResourceIds.itemDestinationAddress, ResourceIds.itemDestinationEdit).map { row.indexOfChild(row.findViewById<View>(it)) }
        // The child indexes are already in ascending order, so the icon, the address and the edit
        // mark stand in that order.
        assertEquals(places.sorted(), places)
        // The service takes no return trip: its row is hidden, its switch with it.
        assertFalse(screen.viewBinding.torvaVexSettingOptionRoundSwitch.isShown)
        val stopTime = screen.viewBinding.torvaVexSettingOptionStopTime
        // The stop time starts from the request's waiting time of 5.
        assertEquals(5, stopTime.getStopTimeMinutes())

        // One tap on plus raises the stop from 5 to 10, the value checked in the arguments below.
        stopTime.findViewById<View>(ResourceIds.widgetStopTimePlus).performClick()
        screen.viewBinding.torvaVexSettingOptionSubmit.primaryButtonMaterialButton.performClick()

        // Submitting leaves the settings destination and returns to the preview.
        assertEquals(ResourceIds.ride_preview_view, navController.currentDestination?.id)
        // Only the waiting time changes, from 5 to 10; the origin, destination and return flag
        // stay the same.
        assertEquals(
            TorvaVexRequestData(origin, listOf(destination), null, 10, false),
            navController.currentBackStackEntry!!.arguments!!.getSerializable("param")
        )
    }
}
