/*
 * Pre-booking settings as Gson reads them from JSON.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * cancellationFee is the only nullable field here, so Gson leaves it null when its key is absent.
 */
data class PreBookingConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("noticeSince")
    val noticeSince: Int,
    @SerializedName("availableFrom")
    val availableFrom: Int,
    @SerializedName("availableUntil")
    val availableUntil: Int,
    @SerializedName("cancellationFee")
    val cancellationFee: Int?
)
