/*
 * Models a submit reply whose message, redirectURL and id are all nullable, so callers must handle
 * each being absent.
 */
package taxi.tap30.passenger.feature.carpool

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SubmitCarpoolResponse(
    @SerializedName("message")
    val message: String?,
    @SerializedName("redirectURL")
    val redirectURL: String?,
    @SerializedName("id")
    val id: String?
)
