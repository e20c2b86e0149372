/*
 * Holds a version, text and url that Gson fills from identically named JSON keys.
 */
package app.auth

import com.google.gson.annotations.SerializedName

data class TacInfoDto(
    @SerializedName("version")
    val version: Int,
    @SerializedName("text")
    val text: String,
    @SerializedName("url")
    val url: String
)
