/*
 * Gson-mapped share text and URL, both required non-null strings.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ShareRideDto(
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String
)
