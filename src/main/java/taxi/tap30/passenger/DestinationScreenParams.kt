/*
 * Serializable destination-screen parameters whose camera center defaults to the selected point,
 * then the last destination, then the origin.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

import java.io.Serializable

import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class DestinationScreenParams(
        val origin: Coordinates?,
        val destinations: List<Coordinates>,
        val selectedCoordinates: Coordinates? = null,
        val cameraCenter: Coordinates? = selectedCoordinates ?: destinations.lastOrNull()
        ?: origin,
        val waitingTime: Int,
        val hasReturn: Boolean
) : Serializable {
    /**
     * Computed once at construction; true when the center equals origin, e.g. no selection and
     * empty destinations.
     */
    val shouldCameraCenterAnimate: Boolean = cameraCenter == origin
}
