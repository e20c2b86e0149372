/*
 * Gson-mapped smart-location feedback request with coordinates, a location type sent under the key
 * "type", and a feedback kind.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SuggestionFeedbackRequestDto(
    @SerializedName("location") val location: CoordinatesDto,
    @SerializedName("type") val locationType: SmartLocationTypeDto,
    @SerializedName("feedback") val feedback: SmartLocationFeedbackTypeDto
)
