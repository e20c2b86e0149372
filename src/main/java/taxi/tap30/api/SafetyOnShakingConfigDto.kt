/*
 * Holds one Boolean flag, which Gson maps from the "enable" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SafetyOnShakingConfigDto(@SerializedName("enable") val enable: Boolean)
