/*
 * Gson-mapped pairing of a raw ride id string with its tipping info.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class ActiveTip(
    @SerializedName("rideId")
    val rideId: String,
    @SerializedName("tippingInfo")
    val tippingInfo: TippingInfo,
)
