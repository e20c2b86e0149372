/*
 * Gson-mapped JSON with one origin and a list of destination coordinates, kept in list order.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class TorvaVexRequestDto(
    @SerializedName(value = "origin")
    val origin: CoordinatesDto,
    @SerializedName(value = "destinations")
    val destinations: List<CoordinatesDto>
)
