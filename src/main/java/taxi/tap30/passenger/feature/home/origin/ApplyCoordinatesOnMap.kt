/*
 * Function object that, given a map controller, turns off origin selection on the screen and
 * animates the camera to the stored coordinates at zoom 17, handing the screen's map event
 * listener to the animation.
 */
package taxi.tap30.passenger.feature.home.origin

import app.map3.AbstractMapController
import app.map3.CameraUpdate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class ApplyCoordinatesOnMap(
    val screen: SelectOriginScreen,
    val coordinates: Coordinates
) : (AbstractMapController) -> Unit {

    override fun invoke(applyOnMap: AbstractMapController) {
        // Cleared before the animation starts, so the flag is already false by the time the
        // listener gets camera events.
        screen.canSelectOrigin.value = false
        applyOnMap.camera.animate(
            CameraUpdate.newLatLngZoom(
                coordinates.toLatLng(),
                17f,
                0f
            ),
            500,
            screen.mapEventListener
        )
    }
}
