/*
 * Gson-mapped response that bundles evvoMex entries, favorite locations and suggested origins as
 * three lists, plus an integer ttl value.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.SuggestedLocation

data class EvvoMexResponseDto(
    @SerializedName("evvoMex") val evvoMex: List<EvvoMexDto>,
    @SerializedName("favoriteLocations") val favoriteLocations: List<EvvoMexFavorite>,
    @SerializedName("suggestedOrigins") val suggestedOrigins: List<SuggestedLocation>,
    @SerializedName("ttl") val ttl: Int
)
