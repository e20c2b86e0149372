/*
 * Price range from a lowerBound to an upperBound PriceShare, with a Long finalizationTime and an
 * optional message; Gson maps each one by its listed key.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UncertainPrice(
    @SerializedName("lowerBound") val lowerBound: PriceShare,
    @SerializedName("upperBound") val upperBound: PriceShare,
    @SerializedName("finalizationTime") val finalizationTime: Long,
    @SerializedName("message") val message: String?
) : Serializable {

}
