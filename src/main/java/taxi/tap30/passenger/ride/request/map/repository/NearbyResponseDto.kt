package taxi.tap30.passenger.ride.request.map.repository

import androidx.annotation.Keep

/**
 * Groups a nearby result: venue may be null, while place and the station and driver lists are
 * declared non-null.
 */
@Keep
internal data class NearbyResponseDto(
    val venue: NearbyVenue?,
    val place: NearbyPlace,
    val stations: List<NearbyCarpoolStation>,
    val drivers: List<NearbyDriver>
)
