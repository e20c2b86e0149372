/*
 * Holds one driver's float latitude and longitude, plus an optional bearing.
 */
package nearby.repository

import androidx.annotation.Keep

 @Keep
data class DriverLocationDto(
    val latitude: Float,
    val longitude: Float,
    val bearing: Float?
)
