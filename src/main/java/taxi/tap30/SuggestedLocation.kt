/*
 * Describes a suggested point with a display title and icon URL; preSelected defaults to false but
 * may be null.
 */
package taxi.tap30

import androidx.annotation.Keep
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class SuggestedLocation(
    val id: String?,
    val location: Coordinates,
    val title: String,
    val iconUrl: String,
    val preSelected: Boolean? = false
)
