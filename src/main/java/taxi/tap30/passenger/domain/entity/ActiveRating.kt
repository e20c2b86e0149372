/*
 * Gson-mapped record of a ride awaiting rating; rideId wraps the raw string in a new RideId on
 * each read.
 */
package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName

data class ActiveRating(
    @SerializedName("rideId") val rideIdString: String,
    @SerializedName("driverInfo") val driver: Driver
) {
    val rideId: RideId get() = RideId(rideIdString)
}
