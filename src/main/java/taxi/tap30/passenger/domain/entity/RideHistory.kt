/*
 * A Serializable record that Gson fills from JSON keys matching its property names: id, origin,
 * destinations, service key and creation time.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RideHistory(
    @SerializedName("id") val id: RideId,
    @SerializedName("origin") val origin: Place,
    @SerializedName("destinations") val destinations: List<Place>,
    @SerializedName("serviceKey") val serviceKey: String,
    @SerializedName("createdAt") val createdAt: TimeEpoch
) : Serializable
