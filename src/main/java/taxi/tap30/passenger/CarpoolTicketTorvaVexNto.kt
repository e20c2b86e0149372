/*
 * Another carpool ticket shape that adds an image URL and a currency instead of guide info. Its
 * disclaimer is required and never null.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class CarpoolTicketTorvaVexNto(
    val title: String,
    val listTitle: String,
    val carpools: List<CarpoolNto>,
    val origin: Coordinates,
    val destinations: List<Coordinates>,
    val imageUrl: String,
    val disclaimer: String,
    val currency: String
): Serializable
