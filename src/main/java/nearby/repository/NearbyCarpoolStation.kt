/*
 * Immutable value holder for one carpool station reported near a location.
 */
package nearby.repository

import androidx.annotation.Keep
import taxi.tap30.api.CoordinatesDto

@Keep
data class NearbyCarpoolStation(
    val id: String,
    val title: String,
    val location: CoordinatesDto,
    val circleRadius: Long
)
