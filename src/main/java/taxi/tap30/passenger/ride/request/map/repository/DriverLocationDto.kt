/*
 * Holds one position as Float latitude and longitude, plus a nullable bearing.
 */
package taxi.tap30.passenger.ride.request.map.repository

import androidx.annotation.Keep

@Keep
internal data class DriverLocationDto(
    val latitude: Float,
    val longitude: Float,
    val bearing: Float?
)
