/*
 * Carries the app version object read from a response's appVersion field.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GetUpdateRequirementResponseDto(
    @SerializedName("appVersion")
    val appVersion: AppVersionDto,
)
