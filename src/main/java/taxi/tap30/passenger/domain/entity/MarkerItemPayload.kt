/*
 * POI item payload holding a map icon URL, read by Gson from the JSON key mapIconUrl.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class MarkerItemPayload(
    @SerializedName("mapIconUrl")
    val mapIconUrl: String,
) : PoiItemTypePayload()
