/*
 * Carries a single on/off flag parsed from JSON by Gson.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DalraToConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
