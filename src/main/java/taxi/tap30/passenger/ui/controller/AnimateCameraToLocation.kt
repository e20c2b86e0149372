/*
 * Moves the map camera with animation to one location fixed at construction, once a pair of map
 * controllers is handed in.
 */
package taxi.tap30.passenger.ui.controller

import com.zalrerex.cartographer.LatLng
import app.map3.AbstractMapController
import app.map3.CameraUpdate
import app.map4.MapController

internal class AnimateCameraToLocation(
    private val location: LatLng
) : (MapController, AbstractMapController) -> Unit {
    override fun invoke(mapController: MapController, controller: AbstractMapController) {
        // Zoom is fixed at 17.0, so every call lands at the same close-up level whatever the
        // current zoom.
        val latLngZoom = CameraUpdate.newLatLngZoom(location, 17.0f, 0.0f)
        controller.camera.animate(latLngZoom)
    }
}
