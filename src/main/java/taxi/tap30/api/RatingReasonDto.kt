/*
 * Key and text of one rating reason; both are nullable, so a missing JSON field gives null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RatingReasonDto(
    @SerializedName("key")
    val key: String?,
    @SerializedName("text")
    val text: String?
)
