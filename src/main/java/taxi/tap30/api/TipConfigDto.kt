/*
 * Gson model of tip settings; the JSON key "enable" is read into the property enabled, alongside
 * minimumNps.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TipConfigDto(
    @SerializedName("enable")
    val enabled: Boolean,
    @SerializedName("minimumNps")
    val minimumNps: Int
)
