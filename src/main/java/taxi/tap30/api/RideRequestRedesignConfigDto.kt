/*
 * Holds a Gson-parsed enable flag, plus a shared default instance that keeps the feature disabled.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class RideRequestRedesignConfigDto(
    @SerializedName("enable")
    val enable: Boolean
) {

    companion object {
        val default = RideRequestRedesignConfigDto(
            enable = false
        )
    }
}
