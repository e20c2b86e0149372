package taxi.tap30.passenger.feature.favorite

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.StartSetup.press
import taxi.tap30.passenger.search.ui.widget.SearchBoxWidget
import taxi.tap30.passenger.util.deeplink.DeepLinkActivity
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import android.Manifest
import android.location.Location
import android.location.LocationManager
import location.GPSUserLocationDataStore
import location2.ConfigStore
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.FreshApp

/** The favourites' "add home" map (Mapbox, the host's stand-in engine): a drag, my-location or a searched place picks the place, which the server keeps as home. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AddFavoriteOnMapTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { (0 until it.childCount).flatMap { i -> it.getChildAt(i).all() } } ?: emptyList())

    /** The favourites' page reached by its link from the app's start, and its "add home" row tapped: the map. */
    private fun addHomeMap(phoneNumber: String): Pair<MenuActivity, MapView> {
        StartSetup.backend.signedInOnTheApp(phoneNumber)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("tapsi://deeplink/favorite"))
        val trampoline = Robolectric.buildActivity(DeepLinkActivity::class.java, link).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(trampoline).nextStartedActivity).setup().get()
        var opened: Intent? = null
        StartSetup.settle {
            opened = generateSequence { shadowOf(main).nextStartedActivity }.firstOrNull { it.component?.className == MenuActivity::class.java.name }
            opened != null
        }
        val menu = Robolectric.buildActivity(MenuActivity::class.java, opened).setup().get()
        val list = menu.findViewById<RecyclerView>(R.id.favoriteListRecyclerView)
        StartSetup.settle { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // the "add home" row of an empty list
        StartSetup.settle { menu.window.decorView.all().any { it is MapView } }
        assertEquals(R.id.favorite_map_screen, menu.navController.currentDestination?.id)
        return menu to menu.window.decorView.all().filterIsInstance<MapView>().single()
    }

    @Test
    fun aPlacePickedOnTheAddHomeMapIsSavedAsHomeAtTheServer() {
        val phoneNumber = "09125550183"
        val (menu, map) = addHomeMap(phoneNumber)
        var target: LatLng? = null
        StartSetup.settle(timeoutMillis = 500)
        map.getMapAsync { target = it.cameraPosition.target }
        val before = target!!
        StartSetup.drag(map, -80f, -40f, y = map.height / 3f) // above the pin at the map's centre
        StartSetup.settle(timeoutMillis = 500)
        map.getMapAsync { target = it.cameraPosition.target }
        val picked = target!!
        assertTrue("$before -> $picked", picked.longitude > before.longitude && picked.latitude < before.latitude)

        val saved = saveAsHome(menu, phoneNumber)
        assertEquals(picked.latitude, saved.latitude, 1e-9)
        assertEquals(picked.longitude, saved.longitude, 1e-9)
    }

    /** The sheet's home saved by its add button, once the map has come to rest: what the server keeps. */
    private fun saveAsHome(menu: MenuActivity, phoneNumber: String): LatLng {
        StartSetup.settle(timeoutMillis = 500)
        press(menu, menu.getString(R.string.search_action_submit))
        StartSetup.settle(timeoutMillis = 500)
        press(menu, "خانه") // the home category, as the sheet names it
        StartSetup.settle(timeoutMillis = 500)
        press(menu, menu.getString(R.string.select_favorite_submit_text)) // the sheet's add button, by its word
        StartSetup.settle { StartSetup.backend.smartLocations(phoneNumber).isNotEmpty() }
        val saved = StartSetup.backend.smartLocations(phoneNumber).single()
        assertEquals(1, saved.get("iconId").asInt) // home
        val location = saved.getAsJsonObject("place").getAsJsonObject("location")
        return LatLng(location.get("latitude").asDouble, location.get("longitude").asDouble)
    }

    @Test
    fun aPlaceSearchedFromTheAddHomeMapAndChosenIsSavedAsHome() {
        val phoneNumber = "09125550185"
        val tower = StartSetup.backend.addPlace("Milad Tower", "Hemmat highway", 35.7448, 51.3753)
        StartSetup.backend.addPlace("Azadi Stadium", "Sport complex", 35.7250, 51.2756)
        locationOn()
        val (menu, map) = addHomeMap(phoneNumber)
        StartSetup.settle(timeoutMillis = 500)
        fix(35.80)
        assertEquals(35.80, myLocation(menu, map).latitude, 1e-6) // my-location first: the searched place, chosen later, is the one kept
        val submit = menu.getString(R.string.search_action_submit)
        // The sheet's search bar opens the search page, its box ready to type in, no "no result" before a search.
        StartSetup.pressables(menu).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.none { it.text == submit } == true }.press()
        StartSetup.settle { menu.findViewById<View>(R.id.searchFullScreenFavoriteSearch)?.isShown == true }
        val noResult = menu.getString(R.string.search_full_screen_no_result_text)
        assertFalse(noResult in StartSetup.texts(menu))
        val box = menu.findViewById<SearchBoxWidget>(R.id.searchFullScreenFavoriteSearch).viewBinding.widgetSearchBoxAddressEditText
        box.setText("nowhere")
        StartSetup.settle { noResult in StartSetup.texts(menu) }
        assertTrue(noResult in StartSetup.texts(menu))
        box.setText("milad")
        StartSetup.settle { StartSetup.texts(menu).let { "Milad Tower" in it && noResult !in it && "Azadi Stadium" !in it } }
        assertFalse(noResult in StartSetup.texts(menu))
        assertFalse("Azadi Stadium" in StartSetup.texts(menu))
        StartSetup.assertReadable(menu.window.decorView)

        // Chosen, the add map comes back at the place, which the sheet saves.
        menu.findViewById<RecyclerView>(R.id.searchFullScreenResultRecycler).getChildAt(0).performClick()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.favorite_map_screen }
        val saved = saveAsHome(menu, phoneNumber)
        assertEquals(tower.latitude, saved.latitude, 1e-5) // as the app's search result carries it, in floats
        assertEquals(tower.longitude, saved.longitude, 1e-5)
    }

    /** The device's location on and the app let use it. */
    private fun locationOn() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).apply {
            setLocationEnabled(true)
            setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        }
    }

    /** A fix of the passenger's place, as the app keeps the device's fixes. */
    private fun fix(latitude: Double) = (GlobalContext.get().get<ConfigStore>() as GPSUserLocationDataStore)
        .saveLocation(Location(LocationManager.GPS_PROVIDER).apply { this.latitude = latitude; longitude = 51.30; time = System.currentTimeMillis() })

    /** The map's my-location pressed: where the map goes, once it is at the last fix (35.80). */
    private fun myLocation(menu: MenuActivity, map: MapView): LatLng {
        val myLocation = menu.getString(R.string.my_location_button_content_description)
        StartSetup.pressables(menu).single { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(myLocation) == true }.press()
        var target: LatLng? = null
        StartSetup.settle {
            map.getMapAsync { target = it.cameraPosition.target }
            Math.abs(target!!.latitude - 35.80) < 1e-6
        }
        return target!!
    }

    @Test
    fun theAddHomeMapsMyLocationGoesToThePassengersPlace() {
        locationOn()
        // The device's fixes of the passenger's place: the map opens at the first,
        // and the passenger has moved on to the second before tapping my-location.
        fix(35.75)
        val (menu, map) = addHomeMap("09125550184")
        StartSetup.frames(menu) // drawn, as a device draws it: the map's controls stand above its sheet, which it measures then
        StartSetup.settle(timeoutMillis = 500)
        // The page reads apart: its back, my-location, search and add controls each with their word.
        StartSetup.assertReadable(menu.window.decorView)
        fix(35.80)
        val target = myLocation(menu, map)
        assertEquals(35.80, target.latitude, 1e-6)
        assertEquals(51.30, target.longitude, 1e-6)
        // The place saved is the one found there.
        val saved = saveAsHome(menu, "09125550184")
        assertEquals(35.80, saved.latitude, 1e-6)
        assertEquals(51.30, saved.longitude, 1e-6)
    }
}
