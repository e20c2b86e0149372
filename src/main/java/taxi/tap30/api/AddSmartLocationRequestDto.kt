/*
 * Request body that wraps exactly one smart location under the JSON key "smartLocation".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AddSmartLocationRequestDto(
    @SerializedName("smartLocation")
    val smartLocation: SmartLocationDto
)
