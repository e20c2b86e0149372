/*
 * Holds the origin, destination list, service type and integer price of a surge price change
 * request, and @Keep stops shrinking tools from removing or renaming it.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class SurgePriceChangeRequestNto(
    val origin: Coordinates,
    val destinations: List<Coordinates>,
    val serviceType: String,
    val price: Int
) : Serializable
