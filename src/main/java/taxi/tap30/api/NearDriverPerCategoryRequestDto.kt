/*
 * Gson-mapped request body sending one origin coordinate and a list of destination coordinates.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NearDriverPerCategoryRequestDto(
    @SerializedName("origin")
    val origin: CoordinatesDto,
    @SerializedName("destinations")
    val destinations: List<CoordinatesDto>
)
