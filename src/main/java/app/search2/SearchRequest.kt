/*
 * Gson search request body: the query, location and camera coordinates may each be null, while
 * iconVersion is always required.
 */
package app.search2

import com.google.gson.annotations.SerializedName

import taxi.tap30.api.CoordinatesDto

data class SearchRequest(
    @SerializedName("query")
    val query: String?,
    @SerializedName("location")
    val location: CoordinatesDto?,
    @SerializedName("camera")
    val camera: CoordinatesDto?,
    @SerializedName("iconVersion")
    val iconVersion: String
)
