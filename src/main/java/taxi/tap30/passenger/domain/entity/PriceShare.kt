/*
 * Pairs a passenger's share with a discount, both read by Gson from same-named JSON keys.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PriceShare(

    @SerializedName("passengerShare")
    val passengerShare: Long,
    @SerializedName("discount")
    val discount: Long

): Serializable
