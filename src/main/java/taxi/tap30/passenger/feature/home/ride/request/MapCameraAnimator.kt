/*
 * Hides the origin hint, then animates the camera to the stored coordinate at zoom 17, leaving
 * bearing and duration to the defaults.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.map3.AbstractMapController
import app.map3.CameraUpdate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class MapCameraAnimator(
    private val screen: RideRequestScreen,
    private val coordinates: Coordinates
) : (AbstractMapController) -> Unit {

    override fun invoke(map: AbstractMapController) {
        screen.originHintLiveData.value = false

        // The screen's map listener is told when this animation finishes or is cancelled.
        map.camera.animate(
            cameraUpdate = CameraUpdate.newLatLngZoom(
                latLng = coordinates.toLatLng(),
                zoom = 17f
            ),
            callback = screen.mapListener
        )
    }

}
