/*
 * Serializable pair of a title and coordinates, which @Keep protects from shrinking.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class NodeNto(
    val title: String,
    val location: Coordinates
) : Serializable
