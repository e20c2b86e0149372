/*
 * Holds the current ride in a SingleLiveEvent and exposes it read-only as LiveData.
 */
package app.ride.analytics

import androidx.lifecycle.LiveData
import app.common.SingleLiveEvent
import taxi.tap30.passenger.domain.entity.Ride

class RideStateHolderImpl : RideStateHolder {

    private val rideState = SingleLiveEvent<Ride>()

    override fun getRide(): LiveData<Ride> = rideState

    override fun setRide(ride: Ride) {
        // Assigning value is the LiveData setValue path, so this must be called on the main
        // thread.
        rideState.value = ride
    }
}
