/*
 * Runs side effects for a newly received ride's status. It vibrates when the ride enters CANCELED,
 * DRIVER_ARRIVED or DRIVER_NOT_FOUND. For a non-prebooked ride in FINDING_DRIVER, it calls the
 * repository's setBrateNorStartTime.
 */
package taxi.tap30.passenger.feature.ride

import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.RideTag

class UpdateWithRideStatus(
    private val ride: Ride,
    private val rideViewModel: RideViewModel,
    private val safety: ActiveSafety?,
) {
    operator fun invoke() {
        //vibrate
        if (ride.status == RideStatus.CANCELED || ride.status == RideStatus.DRIVER_ARRIVED || ride.status == RideStatus.DRIVER_NOT_FOUND) {
            // With no active ride the old status is null, so the first ride seen in one of these
            // statuses vibrates. A repeated status does not vibrate again.
            val oldStatus = (rideViewModel.currentState.activeRide.data as Ride?)?.status
            if (ride.status != oldStatus)
                rideViewModel.vibrateForRide.vibrate(ride)
        }

        when (ride.status) {
            RideStatus.FINDING_DRIVER -> {
                // A ride counts as prebooked if any tag is a RideTag.Prebook, and null tags count
                // as not prebooked.
                val isPrebook = ride.tags?.find { it is RideTag.Prebook } != null
                if (!isPrebook) {
                    rideViewModel.rideRepository.setBrateNorStartTime()
                }
            }

            RideStatus.FINISHED -> {
                if (safety?.status == "IN_PROGRESS") {
                }
            }
            else -> Unit
        }
    }
}
