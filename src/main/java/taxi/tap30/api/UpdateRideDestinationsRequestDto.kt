/*
 * Request body with a list of PlaceDto destinations and a hasReturn boolean.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class UpdateRideDestinationsRequestDto(
    @SerializedName("destinations")
    val destinations: List<PlaceDto>,
    @SerializedName("hasReturn")
    val hasReturn: Boolean
)
