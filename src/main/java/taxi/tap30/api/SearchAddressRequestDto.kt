/*
 * Pairs a query string with a location, serialized as "query" and "location".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SearchAddressRequestDto(
    @SerializedName("query") val query: String,
    @SerializedName("location") val location: CoordinatesDto
)
