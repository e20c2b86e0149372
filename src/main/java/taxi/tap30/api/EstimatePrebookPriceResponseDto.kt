/*
 * Wraps the price estimate returned for a prebook request.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EstimatePrebookPriceResponseDto(
    @SerializedName("estimatedPrice")
    val estimatedPrice: EstimatedPriceDto
)
