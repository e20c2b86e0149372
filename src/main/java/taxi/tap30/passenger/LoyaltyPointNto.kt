/*
 * Gson-mapped point amount with its expiration time; Serializable so it can be stored in Bundles
 * or intent extras.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class LoyaltyPointNto(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("expirationDate")
    val expirationDate: TimeEpoch,
) : Serializable
