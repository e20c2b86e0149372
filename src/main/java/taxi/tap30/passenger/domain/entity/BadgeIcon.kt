/*
 * Holds a badge thumbnail URL, which Gson maps to and from the JSON key thumbnailUrl.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class BadgeIcon(
    @SerializedName("thumbnailUrl")
    val thumbnailUrl: String
)
