/*
 * Serializable wrapper holding one domain Coordinates location.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep

import java.io.Serializable

import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class FavoriteResultNto(val location: Coordinates) : Serializable
