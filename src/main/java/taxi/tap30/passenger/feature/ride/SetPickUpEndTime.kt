/*
 * Reducer that passes the ride's pick-up end time through syncServerTimeWithDevice and stores the
 * result as Success.
 */
package taxi.tap30.passenger.feature.ride

import app.common.syncServerTimeWithDevice
import resource.Resource.Success
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TimeEpoch

class SetPickUpEndTime(
    private val ride: Ride,
) : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel {
        // The ride must have a pickUpEndTime, because a null one throws NullPointerException here.
        val pickupEndTime = TimeEpoch(ride.pickUpEndTime!!).syncServerTimeWithDevice()
        return state.copy(pickUpEndTime = Success(pickupEndTime))
    }
}
