/*
 * Holds suggested origins from the JSON key suggestedOrigins, typed as SuggestedLocation.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.SuggestedLocation

data class OriginSuggestionDto(
    @SerializedName("suggestedOrigins")
    val suggestedOrigins: List<SuggestedLocation>
)
