/*
 * Carpool offers for one trip, with origin, destinations, guide info and an optional disclaimer.
 * Java serialization of it requires every nested type, including ServiceGuideNto, to be
 * serializable too.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class CarpoolTicketNto(
    val title: String,
    val listTitle: String,
    val carpools: List<CarpoolNto>,
    val guideInfo: ServiceGuideNto,
    val disclaimer: String?,
    val origin: Coordinates,
    val destinations: List<Coordinates>
): Serializable
