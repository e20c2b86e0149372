/*
 * decorate must come first. It swaps a map fragment into the container, keeps the application
 * context and, once the map is ready, stores its controller, turns off touches and tells the
 * listener. Until then showRoute does nothing, so it belongs in onMapIsReady or later.
 */
package map

import android.content.Context
import androidx.fragment.app.Fragment
import app.map3.AbstractMapController
import app.map3.CameraUpdate
import app.map3.Padding
import app.mapobject.IconOverlay
import app.res.R
import app.ui.widgets.dp
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import com.zalrerex.cartographer.MapFragment
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.setupPassengerMap

/**
 * Puts a passenger map in a screen's map container (layout_map_container) and, once it is ready,
 * lets the screen show a route on it: the origin and destination pins with the camera around them.
 */
class MapDecorator(private val mapStyle: MapStyle) {

    interface Listener {
        fun onMapIsReady()
    }

    private var listener: Listener? = null
    private var controller: AbstractMapController? = null
    private var context: Context? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun decorate(fragment: Fragment) {
        // The application context outlives the fragment, and the overlays in showRoute are built
        // with it.
        context = fragment.requireContext().applicationContext
        val mapFragment = MapFragment()
        fragment.childFragmentManager.beginTransaction()
            .replace(R.id.layout_map_container, mapFragment)
            .commitNow()
        mapFragment.setupPassengerMap(fragment.requireContext(), mapStyle)
        mapFragment.onReady {
            controller = this
            setMapTouchEnabled(false)
            listener?.onMapIsReady()
        }
    }

    fun showRoute(origin: LatLng, destinations: List<LatLng>) {
        val controller = controller ?: return
        val context = context ?: return
        controller.attach(IconOverlay(context, R.drawable.ic_origin_point, listOf(origin)))
        controller.attach(IconOverlay(context, R.drawable.ic_destination_point, destinations))
        // The bounds start from the origin and take in each destination, so an empty list still
        // gives the bounds of one point. For example, an origin and two destinations frame all
        // three pins with 32 dp padding.
        val bounds = destinations.fold(LatLngBounds.Builder().including(origin)) { builder, point -> builder.including(point) }
        controller.camera.move(CameraUpdate.newLatLngBounds(bounds.build(), Padding(32.dp)))
    }
}
