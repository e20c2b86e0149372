/*
 * Gson-mapped ride question: a title plus the labels for its positive and negative answers, read
 * from matching JSON keys.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class RideQuestionDto(
    @SerializedName("title") val title: String,
    @SerializedName("positiveText") val positiveText: String,
    @SerializedName("negativeText") val negativeText: String
)
