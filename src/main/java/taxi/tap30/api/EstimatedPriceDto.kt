/*
 * Price range bounds typed as Number, so callers convert before arithmetic.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EstimatedPriceDto(
    @SerializedName("minimumPrice")
    val minPrice: Number,
    @SerializedName("maximumPrice")
    val maxPrice: Number
)
