/*
 * Holds a street point's coordinates and wraps them as a cartographer LatLng.
 */
package nearby.repository

import androidx.annotation.Keep
import com.zalrerex.cartographer.LatLng

@Keep
data class NearestStreet(
    val latitude: Double,
    val longitude: Double
) {
    fun latLng() = LatLng(latitude, longitude)
}
