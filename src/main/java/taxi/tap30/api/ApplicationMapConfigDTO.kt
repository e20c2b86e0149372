/*
 * Pairs a map type string with a style URL for Gson.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ApplicationMapConfigDTO(
    @SerializedName("type") val type: String,
    @SerializedName("styleUrl") val styleUrl: String
)
