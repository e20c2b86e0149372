/*
 * Serializable device and app description; platform and deviceType default to "ANDROID", and only
 * deviceToken may be null.
 */
package taxi.tap30.passenger.domain.entity

import java.io.Serializable

data class DeviceInfo(
    val platform: String = "ANDROID",
    val deviceType: String = "ANDROID",
    val osVersion: String,
    val deviceVendor: String,
    val deviceModel: String,
    val operator: String,
    val appVersion: String,
    val deviceToken: String?,
    val deviceId: String
) : Serializable
