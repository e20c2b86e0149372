/*
 * Gson-mapped share content, read from the JSON keys text and url.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class ShareRide(
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String
)
