/*
 * Holds a ride's loyalty message, which Gson maps from the JSON key "loyaltyMessage" into the
 * message property.
 */
package taxi.tap30.passenger.common.platform

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class LoyaltyScoreOfRide(
    @SerializedName("loyaltyMessage")
    val message: LoyaltyMessage
) : Serializable
