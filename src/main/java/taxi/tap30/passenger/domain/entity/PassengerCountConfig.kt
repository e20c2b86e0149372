/*
 * Holds the maximum passenger count and a message, which Gson fills from the matching JSON keys.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class PassengerCountConfig(
    @SerializedName("maxPassengerCount")
    val maxPassengerCount: Int,
    @SerializedName("message")
    val message: String
)
