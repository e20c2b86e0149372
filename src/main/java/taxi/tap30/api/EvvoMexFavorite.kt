/*
 * Gson-mapped favorite location entry with coordinates, short address, title, id and an iconUrl
 * that may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class EvvoMexFavorite(
    @SerializedName("location") val location: CoordinatesDto,
    @SerializedName("shortAddress")val shortAddress:String,
    @SerializedName("title")val title:String,
    @SerializedName("iconUrl")val iconUrl:String?,
    @SerializedName("id")val id:String
)
