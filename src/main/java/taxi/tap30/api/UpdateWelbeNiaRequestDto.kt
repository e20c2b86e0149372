/*
 * Carries destination places, a return flag and a minute count, and any of the three may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UpdateWelbeNiaRequestDto(
    @SerializedName("destinations")
    val destinations: List<PlaceDto>?,
    @SerializedName("hasReturn")
    val hasReturn: Boolean?,
    @SerializedName("minutes")
    val minutes: Int?
)
