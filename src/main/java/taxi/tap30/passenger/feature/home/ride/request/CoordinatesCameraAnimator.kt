/*
 * Flies the map camera to one stored coordinate, first switching the screen's origin hint off,
 * then animating with the screen's map listener as the callback.
 */
package taxi.tap30.passenger.feature.home.ride.request

import app.map3.AbstractMapController
import app.map3.CameraUpdate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class CoordinatesCameraAnimator(
    private val screen: RideRequestScreen,
    private val coordinates: Coordinates
) : (AbstractMapController) -> Unit {

    override fun invoke(map: AbstractMapController) {
        screen.originHintLiveData.value = false

        // Unlike MapCameraAnimator, the bearing is reset to 0 and the duration is fixed at 500.
        map.camera.animate(
            cameraUpdate = CameraUpdate.newLatLngZoom(
                latLng = coordinates.toLatLng(),
                zoom = 17f,
                bearing = 0f
            ),
            duration = 500,
            callback = screen.mapListener
        )
    }

}
