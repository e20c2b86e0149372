/*
 * Request body that wraps the user's coordinates under the JSON key location.
 */
package app.safety2

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.CoordinatesDto

data class SendUserLocationRequest(
    @SerializedName("location") val location: CoordinatesDto,
)
