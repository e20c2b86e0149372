/*
 * Wraps the detail of one ride under the JSON key "ride".
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideHistoryDetailResponseDto(@SerializedName("ride") val ride: RideHistoryDetailDto)
