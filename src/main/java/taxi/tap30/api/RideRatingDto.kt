/*
 * Holds a ride's rating as Gson-mapped JSON.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * Only ratingReason is nullable, so a rating may have no reason.
 */
data class RideRatingDto(
    @SerializedName(value = "rate")
    val rate: Int,
    @SerializedName(value = "ratingReason")
    val ratingReason: RatingReasonDto?,
    @SerializedName(value = "description")
    val description: String
)
