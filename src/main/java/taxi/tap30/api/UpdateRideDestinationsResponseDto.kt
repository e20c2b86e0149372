/*
 * Wraps the RideDto that Gson reads from the JSON key "ride" in the response.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UpdateRideDestinationsResponseDto(
    @SerializedName("ride")
    val ride: RideDto
)
