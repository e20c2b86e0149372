/*
 * Holds one on/off flag that Gson reads from the JSON field enable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GooglePlayConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
)
