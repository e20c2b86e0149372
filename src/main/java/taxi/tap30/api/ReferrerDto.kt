/*
 * Gson-mapped wrapper holding one referrer code string under key "referrerCode".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ReferrerDto(
    @SerializedName("referrerCode")
    val referrerCode: String
)
