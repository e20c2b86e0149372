/*
 * Waits 300 ms, then animates the camera to the point at zoom 17, with no callback.
 */
package taxi.tap30.passenger.feature.home.ride.request

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import app.map3.AbstractMapController
import app.map3.CameraUpdate

suspend fun delayedCameraAnimation(
    map: AbstractMapController,
    latLng: LatLng
) {
    // If the caller is cancelled during this wait, the animation never runs.
    delay(300)

    map.camera.animate(
        cameraUpdate = CameraUpdate.newLatLngZoom(
            latLng = latLng,
            zoom = 17f
        )
    )
}
