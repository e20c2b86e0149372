/*
 * Implements StickToRoadListener by passing the nearest street from the nearby view state to
 * conditionalAnimateTo, together with a condition that holds only when the camera zoom is above
 * 14.5 and the camera target is not close to that street.
 */
package app.map.road

import app.map.camera.conditionalAnimateTo
import app.map.camera.isNotCloseTo
import app.map3.AbstractMapController
import app.nearby.api.AbstractNearbyViewModel
import app.nearby.core.StickToRoadListener

class CameraRoadSticker(private val map: AbstractMapController) : StickToRoadListener {

    override fun conditionalStickToRoad(currentNearbyState: AbstractNearbyViewModel.NearbyViewState) {
        // A null nearest street leaves the camera untouched.
        currentNearbyState.nearestStreet?.let { nearestStreet ->
            map.run {
                conditionalAnimateTo(nearestStreet) {
                    isZoomedIn(this) && isNotCloseTo(cameraPosition.target, nearestStreet)
                }
            }
        }

    }

    fun isZoomedIn(map: AbstractMapController) = map.camera.cameraPosition.zoom > 14.500000f

}
