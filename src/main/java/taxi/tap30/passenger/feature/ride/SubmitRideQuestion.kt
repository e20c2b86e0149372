/*
 * Request body that sends one Boolean answer under the JSON "response" key.
 */
package taxi.tap30.passenger.feature.ride

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitRideQuestion(
    @SerializedName("response") val response: Boolean
)
