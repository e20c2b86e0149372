/*
 * Response body that lists adventures under the JSON key "adventures".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AdventureResponseDto(
    @SerializedName("adventures")
    val adventures: List<AdventureDto>
)
