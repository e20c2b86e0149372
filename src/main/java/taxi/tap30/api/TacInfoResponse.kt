/*
 * Gson-mapped response holding an integer version, a text and a url string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TacInfoResponse(
    @SerializedName("version") val version: Int,
    @SerializedName("text") val text: String,
    @SerializedName("url") val url: String
)
