/*
 * Gson reads the list of suggested pickup locations from the "suggestedPickups" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.SuggestedLocation

data class PickupSuggestionDto(
    @SerializedName("suggestedPickups")
    val suggestedPickups: List<SuggestedLocation>
)
