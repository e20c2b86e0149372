/*
 * Response body holding the list of drivers Gson reads from the "nearDrivers" key.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NearDriversResponseDto(@SerializedName("nearDrivers") val nearDrivers: List<NearDriverDto>)
