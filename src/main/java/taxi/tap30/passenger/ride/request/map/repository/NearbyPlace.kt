/*
 * Holds two non-null address strings, address and shortAddress.
 */
package taxi.tap30.passenger.ride.request.map.repository

import androidx.annotation.Keep

@Keep
internal data class NearbyPlace(
    val address: String,
    val shortAddress: String
)
