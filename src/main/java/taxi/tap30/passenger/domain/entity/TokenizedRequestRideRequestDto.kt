/*
 * Ride request body carrying a token; Gson maps each property to JSON through its explicit
 * SerializedName key.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.datastore.TorvaVexServiceKey

/**
 * Gson skips expectedPassengerShare because it is marked transient, so that value never goes into
 * the JSON. Under Gson's default settings a null currentLocation, token or receiver is left out of
 * the output.
 */
data class TokenizedRequestRideRequestDto(
    @SerializedName("token")
    val token: String?,
    @SerializedName("serviceKey")
    val serviceKey: TorvaVexServiceKey,
    @SerializedName("origin")
    val origin: Coordinates,
    @SerializedName("destinations")
    val destinations: List<@JvmSuppressWildcards Coordinates>,
    @SerializedName("numberOfPassengers")
    val numberOfPassengers: Int,
    @SerializedName("requestDescription")
    val requestDescription: String?,
    @SerializedName("receiver")
    val receiver: ReceiverInfo?,
    @Transient
    val expectedPassengerShare: Long,
    @SerializedName("currentLocation")
    val currentLocation: Coordinates? = null,
    @SerializedName("waitingTime")
    val waitingTime: Int,
    @SerializedName("hasReturn")
    val hasReturn: Boolean,
)
