/*
 * Gson-mapped checkpoint list and next step index; either may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideExtraInfoDto(
    @SerializedName("nextCheckpointStep") val nextCheckpointStep: Int?,
    @SerializedName("checkpoints") val checkpoints: List<CheckPointDto>?
)
