/*
 * Pairs a result id and title with its map coordinates.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class SearchResultNto(
    val id: String,
    val location: Coordinates,
    val title: String
)
