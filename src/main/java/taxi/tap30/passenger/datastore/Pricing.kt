package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The same share and discount as Int plus a passenger count, each bound to a fixed Gson JSON key.
 */
@Keep
data class Pricing(
    @SerializedName("passengerShare")
    val passengerShare: Int,
    @SerializedName("discount")
    val discount: Int,
    @SerializedName("numberOfPassenger")
    val numberOfPassenger: Int
)
