/*
 * A found place with its full address, an optional short address that may be null, and its
 * coordinates.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SearchPlaceDto(
    @SerializedName("address") val address: String,
    @SerializedName("shortAddress") val shortAddress: String?,
    @SerializedName("location") val location: CoordinatesDto
)
