/*
 * Gson-mapped location entry: an integer id, a PlaceDto, a title, a SmartLocationTypeDto and an
 * icon id.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SmartLocationDto (
    @SerializedName("id") val id: Int,
    @SerializedName("place") val place: PlaceDto,
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: SmartLocationTypeDto,
    @SerializedName("iconId") val iconId: Int
)
