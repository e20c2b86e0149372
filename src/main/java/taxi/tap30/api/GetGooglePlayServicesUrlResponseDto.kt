/*
 * Response with a Google Play services download URL and its version string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetGooglePlayServicesUrlResponseDto(
    @SerializedName("downloadUrl")
    val downloadUrl: String,
    @SerializedName("version")
    val version: String,
)
