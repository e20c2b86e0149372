/*
 * Serializable point of interest with a title, id and location, kept intact under shrinking.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class OriginPoiNto(
    val title: String,
    val id: String,
    val location: CoordinatesNto
) : Serializable
