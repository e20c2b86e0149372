/*
 * Holds one service's price quote read from JSON, with optional minimum and maximum shares.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class TorvaVexServicePrice(
    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("discount")
    val discount: Long,
    @SerializedName("numberOfPassengers")
    val numberOfPassengers: Int,
    @SerializedName("type")
    val type: String,
    @SerializedName("minPrice")
    val minPrice: PriceShare?,
    @SerializedName("maxPrice")
    val maxPrice: PriceShare?
) : Serializable {
    /**
     * Computed on each read and never stored, so Gson neither reads nor writes it. For example, a
     * share of 80000 plus a discount of 20000 gives 100000.
     */
    val totalPrice
        get() = passengerShare + discount
}
