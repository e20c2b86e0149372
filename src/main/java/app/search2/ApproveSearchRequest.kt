/*
 * Gson request body pairing a search result id with the location approved for it.
 */
package app.search2

import com.google.gson.annotations.SerializedName

import taxi.tap30.api.CoordinatesDto

data class ApproveSearchRequest(
    @SerializedName("searchResultId")
    val searchResultId: String,
    @SerializedName("approvedLocation")
    val approvedLocation: CoordinatesDto
)
