/*
 * Carries a passenger share and discount as Long, with Gson JSON keys pinned to the property
 * names.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class PriceShare(
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("discount")
    val discount: Long
): Serializable
