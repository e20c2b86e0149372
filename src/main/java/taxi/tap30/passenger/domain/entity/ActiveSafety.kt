/*
 * Gson-mapped safety state where only status is non-nullable; expiry, message and last location
 * may be absent.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class ActiveSafety(
    @SerializedName("expiredAt")val expiredAt:Long?,
    @SerializedName("status")val status:String,
    @SerializedName("statusMessage")val statusMessage:String?,
    @SerializedName("lastLocation")val lastLocation:LocationDto?
)
