/*
 * Gson-mapped show-up timer settings: an enable flag plus three integer timer values, whose units
 * are not fixed here.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class ShowUpTimeConfigDto(
    @SerializedName("enable")
    val enable: Boolean,
    @SerializedName("timerStart")
    val timerStart: Int,
    @SerializedName("timerAlert")
    val timerAlert: Int,
    @SerializedName("timerThreshold")
    val timerThreshold: Int
)
