/*
 * Response holding one ride object, which Gson reads from the "ride" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideWaitingTimeResponseDto(
    @SerializedName("ride") val ride: RideDto
)
