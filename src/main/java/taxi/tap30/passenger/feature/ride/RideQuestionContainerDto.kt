/*
 * Gson wrapper for the JSON "question" object, which is null when that key is absent or null.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RideQuestionContainerDto(
    @SerializedName("question") val question: RideQuestionDto?
)
