/*
 * Gson body with one nullable location, read from the suggestedDestination JSON key.
 */
package app.res

import com.google.gson.annotations.SerializedName
import taxi.tap30.api.SmartLocationDto

data class DraneRelResponse(
    @SerializedName("suggestedDestination") val smartLocation: SmartLocationDto?,
)
