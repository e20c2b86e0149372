/*
 * Wraps one DeviceInfoDto under the JSON key deviceInfo.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class DeviceInfoRequestDto(
    @SerializedName("deviceInfo")
    val deviceInfo: DeviceInfoDto
)
