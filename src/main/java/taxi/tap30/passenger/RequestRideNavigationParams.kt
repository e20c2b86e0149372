/*
 * Carries the origin, destinations and options handed to ride-request screens, and derives which
 * point is being edited and where the map camera centers, falling back from the selected point to
 * the last destination to the origin.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class RequestRideNavigationParams(
    val origin: Coordinates?,
    val destinations: List<Coordinates>,
    val selectedCoordinates: Coordinates? = null,
    val cameraCenter: Coordinates? = selectedCoordinates ?: destinations.lastOrNull() ?: origin,
    val serviceKey: TorvaVexServiceKey? = null,
    val waitingTime: Int,
    val hasReturn: Boolean,
    val isAddingDestination: Boolean = false,
    val doesDestinationNeedConfirm: Boolean = false,
    val isSameLocation: Boolean? = null
) : Serializable {

    /**
     * True when the camera falls back to the origin, including when both are null.
     */
    val shouldCameraCenterAnimate = cameraCenter == origin

    fun hasOrigin(): Boolean {
        return origin != null
    }

    fun hasDestination(): Boolean {
        return destinations.isNotEmpty()
    }

    val isEditingOrigin: Boolean
        get() = origin != null && selectedCoordinates == origin

    val isEditingDestination: Boolean
        get() = hasDestination() && selectedCoordinates != null && !isAddingDestination

    fun isEditing(): Boolean {
        return (hasOrigin() && isEditingOrigin) || (hasDestination() && isEditingDestination)
    }

    fun editDestinationIndex(): Int? {
        // indexOf gives -1 for a null or absent selection, which is mapped to null; duplicate
        // destinations match the first.
        return destinations.indexOf(selectedCoordinates).takeIf { it >= 0 }
    }
}
