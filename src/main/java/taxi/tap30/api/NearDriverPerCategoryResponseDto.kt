/*
 * Gson-mapped response listing NearDriverDto entries under the nearDrivers key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NearDriverPerCategoryResponseDto(
    @SerializedName("nearDrivers")
    val nearDrivers: List<NearDriverDto>,
)
