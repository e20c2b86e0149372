/*
 * Animates the map camera to fixed coordinates at zoom level 17 and hides the origin pin before
 * the animation starts.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import app.map3.AbstractMapController
import app.map3.CameraUpdate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

private class AnimateCameraToCoordinates(
    private val screen: OriginScreen,
    private val coordinates: Coordinates,
) : (AbstractMapController) -> Unit {
    override fun invoke(applyOnMap: AbstractMapController) {
        with(applyOnMap) {
            // The pin flag is cleared first and nothing here sets it back, so the screen's
            // animation callback or other code must restore it.
            screen.pinVisibleState.value = false
            // Domain coordinates are converted to LatLng for the camera update.
            camera.animate(
                CameraUpdate.newLatLngZoom(coordinates.toLatLng()
                , 17f), callback = screen.animationCallback)
        }
    }
}
