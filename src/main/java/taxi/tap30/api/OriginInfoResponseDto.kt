/*
 * Response that carries the single place returned under the JSON key place.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class OriginInfoResponseDto(
    @SerializedName("place")
    val place: PlaceDto
)
