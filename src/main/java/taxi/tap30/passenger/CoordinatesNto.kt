/*
 * A serializable pair of Double latitude and longitude with data-class equality.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

import java.io.Serializable

@Keep
data class CoordinatesNto(
        val latitude: Double,
        val longitude: Double
) : Serializable
