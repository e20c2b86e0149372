/*
 * Gson-mapped config carrying a single boolean read from the enable key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class LoyaltyConfigDto(
    @SerializedName("enable")
    val enable: Boolean
)
