/*
 * Pairs a ride with its extra info, each under its own JSON key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideStatusResponseDto(
    @SerializedName("ride")
    val ride: RideDto,
    @SerializedName("rideExtraInfo")
    val rideExtraInfo: RideExtraInfoDto
)
