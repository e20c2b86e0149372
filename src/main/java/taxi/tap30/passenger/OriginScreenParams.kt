/*
 * Serializable set of screen parameters: a nullable origin, a possibly empty list of destinations,
 * a waiting time and a return flag.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class OriginScreenParams(
    val origin: Coordinates?,
    val destinations: List<Coordinates>,
    val waitingTime: Int,
    val hasReturn: Boolean
) : Serializable
