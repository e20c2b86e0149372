/*
 * Holds a single non-null Boolean, read from the JSON key "enable".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UrgentConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
