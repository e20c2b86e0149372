/*
 * Reacts to location reports by queuing a camera animation to that location on the safety
 * controller.
 */
package taxi.tap30.passenger.ui.controller

import com.zalrerex.cartographer.LatLng

internal class LocationChangeHandler(
    private val screen: GallaRoScreen
) : (LatLng, Boolean) -> Unit {
    override fun invoke(location: LatLng, driverReady: Boolean) {
        // Reports with driverReady false are dropped and do not move the camera.
        if (driverReady) {
            this.screen.safetyController.deferredOnInitialized(
                AnimateCameraToLocation(
                    location
                )
            )
        }
    }
}
