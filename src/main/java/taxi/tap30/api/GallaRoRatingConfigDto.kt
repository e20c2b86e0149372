/*
 * Gson-mapped config holding one Boolean read from the JSON key enable.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class GallaRoRatingConfigDto(@SerializedName("enable") val enable: Boolean)
