/*
 * Gson response that holds one string read from the JSON key text.
 */
package app.pricing3

import com.google.gson.annotations.SerializedName

data class PriceChangeResponseDto(
        @SerializedName("text") val text: String
)
