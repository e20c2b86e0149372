/*
 * Gson-mapped suggested pickup point at given coordinates; etaImprovement and walkingDistance are
 * nullable, so either may be absent.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class SuggestedPickupDto(@SerializedName("location") val location: CoordinatesDto,
                              @SerializedName("etaImprovement") val etaImprovement: Int?,
                              @SerializedName("walkingDistance") val walkingDistance: Int?)
