/*
 * Pairs a found place with its type, which is kept as a plain string.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SearchSuggestionDto(
    @SerializedName("place") val place: SearchPlaceDto,
    @SerializedName("type") val type: String
)
