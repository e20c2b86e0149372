/*
 * Data holder for the destination bottom sheet, read by Gson, with each property bound to the JSON
 * key given in its SerializedName annotation.
 */
package app.ride.analytics

import com.google.gson.annotations.SerializedName
import taxi.tap30.SuggestedLocation
import taxi.tap30.api.EvvoMexFavorite

data class DestinationBottomSheetInfo(
    @SerializedName("evvoMex")
    val evvoMex: List<EvvoMex>,
    @SerializedName("favoriteLocations")
    val favoriteLocations: List<EvvoMexFavorite>,
    @SerializedName("suggestedOrigins")
    val suggestedOrigins: List<SuggestedLocation>,
    @SerializedName("ttl")
    val ttl: Int
)
