/*
 * A Gson-mapped, Serializable reason; badge and params are nullable, so callers must handle them
 * being absent from the JSON.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class RatingReason(
    @SerializedName("key")
    val key: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("badge")
    val badge: BadgeRatingReason?,
    @SerializedName("params")
    val params: List<RatingReasonQuestion>?
) : Serializable
