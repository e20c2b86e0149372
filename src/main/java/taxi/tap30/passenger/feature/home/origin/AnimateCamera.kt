/*
 * Animates the map camera to the given coordinates at zoom 17, passing the screen's
 * mapEventListener as the animation callback.
 */
package taxi.tap30.passenger.feature.home.origin

import app.map3.AbstractMapController
import app.map3.CameraUpdate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class AnimateCamera(
    private val screen: SelectOriginScreen,
    private val coordinates: Coordinates,
) : (AbstractMapController) -> Unit {

    override fun invoke(mapController: AbstractMapController) {
        // Origin selection is switched off before the animation starts, and this class never
        // switches it back on.
        screen.canSelectOrigin.value = false
        mapController.camera.animate(
            CameraUpdate.newLatLngZoom(
                coordinates.toLatLng(),
                17f
            ),
            callback = screen.mapEventListener
        )
    }
}
