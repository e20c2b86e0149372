/*
 * Describes the device and app build for Gson serialization; each property maps to the JSON key
 * named in its @SerializedName, and only deviceToken may be null.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and copy cover all nine properties.
 */
data class DeviceInfoDto(
    @SerializedName("platform")
    val platform: PlatformDto,
    @SerializedName("osVersion")
    val osVersion: String,
    @SerializedName("deviceVendor")
    val deviceVendor: String,
    @SerializedName("deviceModel")
    val deviceModel: String,
    @SerializedName("operator")
    val operator: String,
    @SerializedName("appVersion")
    val appVersion: String,
    @SerializedName("deviceToken")
    val deviceToken: String?,
    @SerializedName("deviceType")
    val deviceType: DeviceTypeDto,
    @SerializedName("vendorId")
    val vendorId: String
)
