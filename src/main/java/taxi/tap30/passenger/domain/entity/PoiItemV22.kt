/*
 * Holds a POI read from JSON with its map icon URL; the JSON "type" key fills a PoiCategory field.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class PoiItemV22(
    @SerializedName("id")
    val id: String,
    @SerializedName("mapIconUrl")
    val mapIconUrl: String,
    @SerializedName("location")
    val location: Coordinates,
    @SerializedName("type")
    val type: PoiCategory,
)
