/*
 * Request body for feedback on a suggested location; Gson writes locationType under the JSON key
 * "type", not its property name.
 */
package taxi.tap30

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.Coordinates

@Keep
data class SuggestionFeedbackRequest(
    @SerializedName("location")
    val location: Coordinates,
    @SerializedName("type")
    val locationType: SmartLocationType,
    @SerializedName("feedback")
    val feedback: SmartLocationFeedbackType
)
