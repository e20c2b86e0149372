/*
 * Gson-mapped response in which smartLocation reads the key suggestedDestination and stays null
 * when that key is absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DraneRelResponseDto(
    @SerializedName("suggestedDestination")
    val smartLocation: SmartLocationDto?
)
