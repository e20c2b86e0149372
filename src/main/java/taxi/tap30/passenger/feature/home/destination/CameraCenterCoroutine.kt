/*
 * Moves the map camera to the camera center passed in the screen's params, shifting the target up
 * on screen when animation is requested.
 */
package taxi.tap30.passenger.feature.home.destination

import android.graphics.Point
import app.common.DestinationConfig
import taxi.tap30.passenger.domain.entity.toLatLng

internal suspend fun SelectDestinationScreen.cameraCenterCoroutine() {
    // The non-null assertion throws if params is null, even before checking for a camera center.
    val cameraCenter = args.params!!.cameraCenter?.toLatLng()

    val shouldAnimate = args.params!!.shouldCameraCenterAnimate

    // Without a camera center the camera is left where it is.
    cameraCenter ?: return

    val toScreenLocation = mapState.coordinatesToScreen(cameraCenter)

    // Shift the point up so the destination pin sits above the camera center
    val modifiedLocation = if (shouldAnimate) Point(
        toScreenLocation.x,
        toScreenLocation.y - DestinationConfig.destinationDiffDistance
    ) else toScreenLocation

    // Mapping the shifted point back to coordinates makes the camera target it; without animation
    // the unshifted point is used.
    val latLng = mapState.screenLocationToCoordinates(modifiedLocation)

    mapState.applyOnMap {
        animateCameraToCoordinates(shouldAnimate, latLng)
    }
}
