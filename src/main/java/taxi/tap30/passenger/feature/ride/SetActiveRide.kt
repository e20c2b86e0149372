/*
 * Reducer that stores the given ride as a successful active ride and leaves every other field
 * unchanged.
 */
package taxi.tap30.passenger.feature.ride

import resource.Resource.Success
import taxi.tap30.passenger.domain.entity.Ride

class SetActiveRide(
    private val ride: Ride,
) : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel =
        state.copy(activeRide = Success(ride))
}
