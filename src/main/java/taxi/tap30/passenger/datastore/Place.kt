/*
 * Holds a place's short and full address strings with its coordinates; Java-serializable.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class Place(
    val shortAddress: String,
    val address: String,
    val location: Coordinates
) : Serializable
