/*
 * Origin suggestions read from JSON: one optional main coordinate and an optional list of further
 * coordinates, both nullable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class OldOriginSuggestion(
    @SerializedName("suggestedOrigin")
    val suggestedOrigin: CoordinatesDto?,
    @SerializedName("additionalSuggestedOrigins")
    val additionalSuggestedOrigins: List<CoordinatesDto>?
)
