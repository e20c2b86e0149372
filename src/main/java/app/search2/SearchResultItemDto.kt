/*
 * Describes a search result in the form Gson reads and writes. Each property is bound to a JSON
 * key of the same name. Unlike SearchResultItem, it has no distance field.
 */
package app.search2

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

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
    val subtitle: String,
)
