/*
 * Gson maps an on/off flag, tip texts, a location sending frequency and a penalty that may be
 * null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SafetyConfigDto(
    @SerializedName("enable") val enable: Boolean,
    @SerializedName("tips") val tips: List<String>,
    @SerializedName("locationSendingFrequency") val locationSendingFrequency: Int,
    @SerializedName("penalty") val penalty: PenaltyDto?
)
