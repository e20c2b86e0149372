/*
 * Request body that sends one coordinate under the JSON key location.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class OriginInfoRequestDto(@SerializedName("location")
                                val location: CoordinatesDto)
