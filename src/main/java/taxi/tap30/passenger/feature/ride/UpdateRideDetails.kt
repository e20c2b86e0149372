/*
 * Reducer that copies ride details into state: the driver's hearing-impaired flag, the status info
 * and the given prebook flag.
 */
package taxi.tap30.passenger.feature.ride

import resource.Resource.Idle
import resource.Resource.Success
import taxi.tap30.passenger.domain.entity.Ride

class UpdateRideDetails(
    private val ride: Ride,
    private val isPrebook: Boolean,
) : ReduceState {
    /**
     * A missing driver, profile or flag counts as not hearing-impaired, and missing status info
     * becomes Idle.
     */
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel =
        state.copy(
            hearingImpaired = ride.driver?.profile?.hearingImpaired == true,
            statusInfo = ride.statusInfo?.let { Success(it) } ?: Idle,
            isPrebook = isPrebook,
        )
}
