/*
 * Reducer that resets the pick-up end time to Idle, dropping any earlier value.
 */
package taxi.tap30.passenger.feature.ride

import resource.Resource.Idle

class ClearPickUpEndTime : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel =
        state.copy(pickUpEndTime = Idle)
}
