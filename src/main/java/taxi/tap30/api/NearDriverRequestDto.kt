/*
 * Request body carrying the location around which drivers are looked up.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class NearDriverRequestDto(@SerializedName("location") val location: CoordinatesDto)
