/*
 * Gson-mapped summary of one past ride: id, service, origin, destinations and creation time,
 * without driver or receipt, and Serializable so it can be passed whole.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

data class RideHistoryDto(
        @SerializedName("id") val id: String,
        @SerializedName("origin") val origin: PlaceDto,
        @SerializedName("serviceKey") val serviceKey: String,
        @SerializedName("destinations") val destinations: List<PlaceDto>,
        @SerializedName("createdAt") val createdAt: TimeEpoch) : Serializable
