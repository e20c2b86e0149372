/*
 * Response wrapper that holds the FAQ tree under the JSON key "faqTree".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class FaqTreeResponseDto(
    @SerializedName("faqTree")
    val faqTree: FaqTreeDto,
)
