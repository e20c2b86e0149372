/*
 * Pairs a badge icon with its text, which Gson maps to and from the JSON keys icon and text.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class BadgeRatingReason(
    @SerializedName("icon")
    val icon: BadgeIcon,
    @SerializedName("text")
    val text: String
)
