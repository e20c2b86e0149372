/*
 * Describes a station by id, title, CoordinatesDto location and a Long circle radius.
 */
package taxi.tap30.passenger.ride.request.map.repository

import androidx.annotation.Keep
import taxi.tap30.api.CoordinatesDto

@Keep
internal data class NearbyCarpoolStation(
    val id : String,
    val title: String,
    val location: CoordinatesDto,
    val circleRadius: Long
)
