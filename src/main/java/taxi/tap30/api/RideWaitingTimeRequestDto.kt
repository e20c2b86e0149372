/*
 * Carries a waiting time in whole minutes, which Gson maps to the "minutes" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideWaitingTimeRequestDto(
    @SerializedName("minutes") val minutes: Int
)
