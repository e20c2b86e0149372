/*
 * Map event describing a camera move: its type, an optional location and zoom, the movement mode
 * that caused it, and a projection handler.
 */
package taxi.tap30.passenger.domain.entity

import app.map3.ProjectionHandler
import com.zalrerex.cartographer.Mode

data class MapMoveEvent(
    val type: MapMoveEventType,
    val location: Coordinates?,
    val zoomLevel: Float?,
    val reason: Mode,
    val projectionHandler: ProjectionHandler
) : MapEvent() {
    /**
     * True only when the mode is API_GESTURE; every other mode counts as not caused by the user.
     */
    val isCausedByUser: Boolean
        get() = reason == Mode.API_GESTURE
}
