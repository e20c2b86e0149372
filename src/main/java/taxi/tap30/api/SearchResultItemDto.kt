/*
 * Gson-mapped search result entry: an id, a type, an icon link, coordinates, and the title and
 * subtitle shown for it.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SearchResultItemDto(
        @SerializedName("id")
    val id: SearchId,
        @SerializedName("type")
    val type: String,
        @SerializedName("iconUrl")
    val iconUrl: String,
         @SerializedName("location")
    val location: CoordinatesDto,
        @SerializedName("title")
    val title: String,
        @SerializedName("subtitle")
    val subtitle: String
)
