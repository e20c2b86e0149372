/*
 * Request body that sends one anonymous call setting under the JSON key "setting".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AnonymousCallSettingRequestDto(
    @SerializedName("setting")
    val setting: AnonymousCallSettingDto
)
