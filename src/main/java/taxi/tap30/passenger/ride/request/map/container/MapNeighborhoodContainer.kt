/*
 * Moves the camera to a neighbourhood label when the user taps the map. On start, it subscribes to
 * the shared HomeMapState's tap events, but only if ensureBattery allows it. On each tap, it logs
 * the analytics event and converts the tapped LatLng to a screen point. It then animates the
 * camera onto the first neighbourhood label rendered there. On stop, it removes the same observer.
 */
package taxi.tap30.passenger.ride.request.map.container

import analytics.log
import android.graphics.PointF
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import battery.ensureBattery
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.zalrerex.cartographer.LatLng
import analytics.clickOriginSuggested
import app.map3.CameraUpdate
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.passenger.feature.home.map.HomeMapState

class MapNeighborhoodContainer(
    val fragment: Fragment
) : LifecycleObserver {

    private val viewModel by fragment.sharedViewModel<HomeMapState>()

    /**
     * Kept in a field so the exact instance registered at start can be removed at stop.
     */
    private val mapTappedObserver = Observer<LatLng> { latLng: LatLng -> onMapTapped(latLng) }

    private fun onMapTapped(latLng: LatLng) {
        // The log fires on every tap, even when no label is found and the camera stays put.
        viewModel.applyOnMap { onMapBox { log(clickOriginSuggested)
            queryNeighborhood(
                it,
                PointF(this@applyOnMap.projectionHandler.toScreenLocation(latLng))
            )?.let { cameraUpdate -> this@applyOnMap.camera.animate(cameraUpdate) }
        } }
    }

    // Camera update zoomed onto the neighbourhood label under the given screen point, if there is one
    private fun queryNeighborhood(mapboxMap: MapboxMap, screenPoint: PointF): CameraUpdate? {
        // Only the first rendered feature on that layer counts. A missing feature or a non-Point
        // geometry yields null and no camera move; a Point yields a fixed zoom of 14.
        return mapboxMap.queryRenderedFeatures(screenPoint, "place_label_neighbourhood")
            .firstOrNull()
            ?.geometry()
            ?.let { geometry -> (geometry as? Point)?.let { CameraUpdate.newLatLngZoom(LatLng(it.latitude(), it.longitude()), 14f, 0f) } }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        val context = fragment.requireContext()
        // When this returns false, nothing is observed and taps are ignored. The later
        // removeObserver is then a no-op.
        if (!context.ensureBattery()) return
        // Observing with viewLifecycleOwner ties the subscription to the fragment view; it is also
        // removed on stop.
        viewModel.mapTappedEvents.observe(fragment.viewLifecycleOwner, mapTappedObserver)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
        viewModel.mapTappedEvents.removeObserver(mapTappedObserver)
    }

}
