/*
 * Gson-mapped wrapper that turns the smartLocations JSON array into a SmartLocationDto list.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SmartLocationResponseDto (
    @SerializedName("smartLocations") val smartLocations: List<SmartLocationDto>
)
