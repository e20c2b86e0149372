/*
 * Suspends for 300 milliseconds, then animates the camera to the position at zoom 17; cancelling
 * the coroutine during the wait skips the move.
 */
package taxi.tap30.passenger.feature.home.origin

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.delay
import app.map3.AbstractMapController
import app.map3.CameraUpdate

suspend fun delayedCameraZoom(controller: AbstractMapController, latLng: LatLng) {
    delay(300)
    controller.camera.animate(
        CameraUpdate.newLatLngZoom(latLng, 17f)
    )
}
