/*
 * Gson-mapped response body that wraps one PlaceDto under the JSON key place.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DestinationInfoResponseDto(
    @SerializedName("place")
    val place: PlaceDto
)
