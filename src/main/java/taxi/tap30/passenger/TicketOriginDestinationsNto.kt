/*
 * Pairs one origin with a list of destination coordinates.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class TicketOriginDestinationsNto(
    val origin: Coordinates,
    val destinations: List<Coordinates>
) : Serializable
