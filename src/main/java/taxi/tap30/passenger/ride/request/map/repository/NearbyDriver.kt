/*
 * Joins a driver id and availability flag with a DriverLocationDto and category string.
 */
package taxi.tap30.passenger.ride.request.map.repository

import androidx.annotation.Keep

@Keep
internal data class NearbyDriver(
    val id: String,
    val available: Boolean,
    val location: DriverLocationDto,
    val serviceCategoryType: String
)
