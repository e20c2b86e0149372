package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Simple checkpoint data.
 */
data class CheckPointDto(

    @SerializedName("rideId")
    val rideId: String,

    @SerializedName("step")
    val step: Int,

    @SerializedName("goal")
    val goal: CheckPointGoalDto,

    @SerializedName("location")
    val location: CoordinatesDto
)
