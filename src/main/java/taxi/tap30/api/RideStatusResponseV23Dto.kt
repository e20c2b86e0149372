/*
 * Ride status payload holding the ride, its extra info, and nullable domain safety and tip
 * entries.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.ActiveTip

data class RideStatusResponseV23Dto(
    @SerializedName("ride")
    val ride: RideDto,
    @SerializedName("rideExtraInfo")
    val rideExtraInfo: RideExtraInfoDto,
    @SerializedName("safety")
    val activeSafety: ActiveSafety?,
    @SerializedName("tip")
    val activeTip: ActiveTip?
)
