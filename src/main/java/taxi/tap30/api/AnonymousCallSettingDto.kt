/*
 * Holds three independent, required Boolean flags for anonymous calling: enabled, activated and
 * available.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AnonymousCallSettingDto(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("activated")
    val activated: Boolean,
    @SerializedName("available")
    val available: Boolean
)
