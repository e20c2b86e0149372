/*
 * Holds a time of day as separate hour and minute integers under the JSON keys "hour" and
 * "minute".
 */
package taxi.tap30.passenger.feature.carpool

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SuggestCarpoolTime(
    @SerializedName("hour")
    val hour: Int,
    @SerializedName("minute")
    val minute: Int
)
