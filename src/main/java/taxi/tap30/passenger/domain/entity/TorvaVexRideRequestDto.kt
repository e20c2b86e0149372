/*
 * Carries a TorvaVex ride request whose fields Gson writes under the names given in
 * @SerializedName.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

data class TorvaVexRideRequestDto(
    @SerializedName("serviceKey")
    val serviceKey: TorvaVexServiceKey,
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destinations")
    val destinations: List<Coordinates>,
    @SerializedName("numberOfPassengers")
    val numberOfPassengers: Int,
    @SerializedName("requestDescription")
    val requestDescription: String?,
    @SerializedName("receiver")
    val receiver: ReceiverInfo?,
    @Transient val expectedPassengerShare: Long,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
)
