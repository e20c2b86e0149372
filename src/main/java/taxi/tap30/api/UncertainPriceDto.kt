/*
 * Gson model of a price range between two PriceShareDto bounds, with a finalizationTime Long and a
 * message that may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UncertainPriceDto(
    @SerializedName("lowerBound")
    val lowerBound: PriceShareDto,
    @SerializedName("upperBound")
    val upperBound: PriceShareDto,
    @SerializedName("finalizationTime")
    val finalizationTime: Long,
    @SerializedName("message")
    val message: String?
)
