/*
 * Groups a nearby result: a drivers list, and venue, place and street that may be null.
 */
package nearby.repository

import androidx.annotation.Keep

@Keep
data class NearbyResponseDto(
    val venue: NearbyVenue?,
    val place: NearbyPlace?,
    val drivers: List<NearbyDriver>,
    val nearestStreet: NearestStreet?
)
