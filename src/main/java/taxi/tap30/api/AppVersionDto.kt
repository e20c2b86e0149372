/*
 * Carries version numbers and an update link, mapped from JSON keys by Gson's SerializedName.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

/**
 * latestVersion reads the key latest, and the two optional-update fields are nullable.
 */
data class AppVersionDto(
    @SerializedName("latest")
    val latestVersion: Int,
    @SerializedName("minVersion")
    val minVersion: Int,
    @SerializedName("maxVersion")
    val maxVersion: Int,
    @SerializedName("latestVersionUrl")
    val latestVersionUrl: String,
    @SerializedName("optionalUpdateRidesCount")
    val optionalUpdateRidesCount: Int?,
    @SerializedName("optionalUpdateMessage")
    val optionalUpdateMessage: String?
)
