/*
 * Drives home's map in MainActivity through three flows: dragging to pick an origin and then a
 * destination until the ride preview opens, picking an origin from the search page, and showing a
 * nearby car from the backend as a marker. Each test finds the OriginScreen and map fragments by
 * walking the whole fragment tree, and follows progress through the OriginScreen's NavController
 * and its current back-stack arguments. Map positions come from the origin screen's map state, and
 * the places under the pins are read back through the map's projection with under(). Waits are
 * given as conditions to StartSetup.settle, so each step goes on only once the screen or
 * navigation has caught up.
 */
package taxi.tap30.passenger.feature.home

import android.graphics.Point
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.selectdestination.SelectNewDestinationScreenArgs
import backend.signedInOnTheApp
import com.google.android.gms.maps.SupportMapFragment
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.shadow.api.Shadow
import taxi.tap30.passenger.ShadowSupportMapFragment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.core.ui.view.MapPinView
import taxi.tap30.core.ui.view.MapPinViewNew
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.origin.new_.OriginScreen
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.GraphicsMode
import taxi.tap30.passenger.FreshApp

/** Home's map (Google Maps, the host's stand-in engine): a drag, or a place searched from its search bar, chooses the origin, a second the destination, and the preview opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HomeMapTest {

    @get:Rule
    val freshApp = FreshApp()

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    /** The place under a pin's point, by the map's projection. */
    private fun MapFragment.under(point: View): LatLng {
        // getLocationOnScreen fills in the view's top-left corner, and half the width and height
        // are added to reach its centre, so a 40×60 view at (100, 200) projects the point (120,
        // 230).
        val at = IntArray(2).also(point::getLocationOnScreen)
        var place: LatLng? = null
        onReady { place = projectionHandler.fromScreenLocation(Point(at[0] + point.width / 2, at[1] + point.height / 2)) }
        // The !! throws unless onReady ran its callback before returning, so this works only once
        // the map is ready.
        return place!!
    }

    @Test
    fun draggingTheMapChoosesTheOriginAndTheDestinationAndTheSubmitOpensTheRidePreview() {
        StartSetup.backend.signedInOnTheApp("09125550181")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // This is a lambda, so each call sees fragments added since.
        val fragments = { activity.supportFragmentManager.fragments.flatMap { it.all() } }
        StartSetup.settle { fragments().any { it is OriginScreen } }
        val origin = fragments().filterIsInstance<OriginScreen>().single()
        val map = fragments().filterIsInstance<SupportMapFragment>().single().requireView()
        val rideRequest = NavHostFragment.findNavController(origin)
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(activity.window.decorView)
        // The map centre before the drag, compared with the one after it.
        val before = origin.mapState.currentLocation()

        StartSetup.drag(map, -100f, -50f, y = map.height / 3f) // the map follows the finger (above the pin): its centre moves east and south
        StartSetup.settle(timeoutMillis = 500)
        val picked = origin.mapState.currentLocation()
        // The message shows both points if the centre did not move as expected.
        assertTrue("$before -> $picked", picked.longitude > before.longitude && picked.latitude < before.latitude)
        val pins = fragments().filterIsInstance<MapFragment>().single() // the origin and the destination are the places under their pins
        // Only latitude is compared, within 0.00002 degrees of the map's centre.
        assertEquals(pins.under(activity.findViewById<MapPinView>(R.id.originPinImageView).pinLocationView).latitude, picked.latitude, 0.00002)
        activity.findViewById<View>(R.id.selectOriginButton).performClick()
        StartSetup.settle { rideRequest.currentDestination?.id == R.id.select_new_destination_view }
        // The destination screen receives the chosen origin inside its navigation arguments, and
        // each !! fails the test if the back-stack entry, its arguments or params are absent.
        val params = SelectNewDestinationScreenArgs.fromBundle(rideRequest.currentBackStackEntry!!.arguments!!).params!!
        assertEquals(picked, params.origin!!.toLatLng())

        StartSetup.drag(map, 150f, 150f, y = map.height / 3f)
        StartSetup.settle(timeoutMillis = 500)
        val destination = pins.under(activity.findViewById<MapPinViewNew>(R.id.destinationPin).pinLocationView)
        // Counts only the backend calls that match this exact method and path. The count taken
        // before the press lets the wait below require a new preview request, not an earlier one.
        val previews = { StartSetup.backend.calls().count { it == "POST v2.4/ride/preview" } }
        val previewsBefore = previews()
        StartSetup.press(activity, activity.getString(R.string.search_action_submit))
        StartSetup.settle { rideRequest.currentDestination?.id == R.id.ride_preview_view && previews() > previewsBefore }
        assertEquals(R.id.ride_preview_view, rideRequest.currentDestination?.id)
        StartSetup.settle(timeoutMillis = 1_000) // the preview takes the server's answer (and keeps animating; the run goes on)
        // The preview's arguments carry the request under the key "param", and the cast fails if
        // another type is stored there.
        val preview = rideRequest.currentBackStackEntry!!.arguments!!.getSerializable("param") as TorvaVexRequestData
        assertEquals(picked, preview.origin.toLatLng())
        // single() requires exactly one destination in the request.
        assertEquals(destination.latitude, preview.destinations.single().latitude, 0.00002)
    }

    @Test
    fun aPlaceSearchedFromTheSearchBarAndChosenBecomesTheOrigin() {
        StartSetup.backend.signedInOnTheApp("09125550186")
        val tower = StartSetup.backend.addPlace("Milad Tower", "Hemmat highway", 35.7448, 51.3753)
        StartSetup.backend.addPlace("Azadi Stadium", "Sport complex", 35.7250, 51.2756)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = { activity.supportFragmentManager.fragments.flatMap { it.all() } }
        StartSetup.settle { fragments().any { it is OriginScreen } }
        val origin = fragments().filterIsInstance<OriginScreen>().single()
        val rideRequest = NavHostFragment.findNavController(origin)

        // The search bar opens the search page, where a typed query lists the server's matching place.
        activity.findViewById<View>(R.id.searchScreenBoxBackground).performClick()
        StartSetup.settle { rideRequest.currentDestination?.id == R.id.search_screen }
        activity.findViewById<EditText>(R.id.searchScreenInput).setText("milad")
        // The wait needs the match to be listed and the other place to be absent, so the query has
        // filtered the list rather than shown everything.
        StartSetup.settle { StartSetup.texts(activity).let { "Milad Tower" in it && "Azadi Stadium" !in it } }
        assertFalse("Azadi Stadium" in StartSetup.texts(activity))

        // Chosen, home's map goes to the place, which its button takes as the origin.
        activity.findViewById<RecyclerView>(R.id.searchRecyclerView).getChildAt(0).performClick()
        // Waits both for the origin-selection screen and for the map centre to reach the tower,
        // within 1e-5 degrees of latitude.
        StartSetup.settle { rideRequest.currentDestination?.id == R.id.new_origin_selection_view &&
            Math.abs(origin.mapState.currentLocation().latitude - tower.latitude) < 1e-5 }
        StartSetup.settle(timeoutMillis = 500)
        activity.findViewById<View>(R.id.selectOriginButton).performClick()
        StartSetup.settle { rideRequest.currentDestination?.id == R.id.select_new_destination_view }
        val params = SelectNewDestinationScreenArgs.fromBundle(rideRequest.currentBackStackEntry!!.arguments!!).params!!
        assertEquals(tower.latitude, params.origin!!.latitude, 1e-5)
        assertEquals(tower.longitude, params.origin!!.longitude, 1e-5)
    }

    @Test
    fun theCarsNearTheOriginAreMarkersOnTheMap() {
        StartSetup.backend.signedInOnTheApp("09125550184")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = { activity.supportFragmentManager.fragments.flatMap { it.all() } }
        StartSetup.settle { fragments().any { it is OriginScreen } }
        val here = fragments().filterIsInstance<OriginScreen>().single().mapState.currentLocation()
        // The car sits 0.002 degrees of latitude north of the map centre, at the same longitude.
        val car = com.google.gson.JsonParser.parseString("""{"location":{"latitude":${here.latitude + 0.002},"longitude":${here.longitude},"bearing":90},
            "available":true,"serviceCategoryType":"NORMAL"}""").asJsonObject
        StartSetup.backend.drivers.add(car)
        val mapFragment = fragments().filterIsInstance<SupportMapFragment>().single()
        // Keeps only the markers of the map fragment's shadow whose latitude lies within 1e-4 of
        // the car's, so markers at other latitudes are left out.
        val cars = { Shadow.extract<ShadowSupportMapFragment>(mapFragment).markers().filter { Math.abs(it.position.latitude - here.latitude - 0.002) < 1e-4 } }

        StartSetup.drag(mapFragment.requireView(), -10f, -5f, y = mapFragment.requireView().height / 3f) // the map stops at a new point: what is near it is asked for
        StartSetup.settle { cars().isNotEmpty() }
        // The car is taken back out of the backend's driver list once its marker has appeared, and
        // the check below still needs exactly one marker at its latitude, on the car's longitude.
        StartSetup.backend.drivers.remove(car)
        assertEquals(here.longitude, cars().single().position.longitude, 1e-4)
    }
}
