/*
 * Entrance with nullable id, coordinates, title and icon URL; unlike the internal siblings, this
 * class is public.
 */
package taxi.tap30.passenger.ride.request.map.repository

import androidx.annotation.Keep
import taxi.tap30.api.CoordinatesDto

@Keep
data class NearbyEntrance(
    val id: String?,
    val location: CoordinatesDto,
    val title: String,
    val iconUrl: String
)
