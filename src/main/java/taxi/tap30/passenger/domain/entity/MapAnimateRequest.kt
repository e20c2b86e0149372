/*
 * Event carrying a camera update for the map to animate; it propagates by default, and the
 * animation callback is optional.
 */
package taxi.tap30.passenger.domain.entity

import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate

data class MapAnimateRequest(
    val cameraUpdate: CameraUpdate,
    val propagate: Boolean = true,
    val cancelableCallback: CameraAnimationCallback? = null
) : BaseEvent()
