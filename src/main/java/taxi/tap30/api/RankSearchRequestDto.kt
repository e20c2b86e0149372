/*
 * Request body pairing the search query text with a coordinates location and a selected place,
 * with JSON keys fixed by SerializedName.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RankSearchRequestDto(
    @SerializedName("query")
    val query: String,
    @SerializedName("location")
    val location: CoordinatesDto,
    @SerializedName("selectedPlace")
    val selectedPlace: PlaceDto
)
