/*
 * Pairs a LatLng location with a Boolean accepted flag, without Serializable.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

import com.zalrerex.cartographer.LatLng

@Keep
data class DraneRelResult(
        val location: LatLng,
        val accepted: Boolean
)
