/*
 * Reducer that ignores the incoming state and returns the stored restored state as it is.
 */
package taxi.tap30.passenger.feature.ride

class RestoreRideState(
    private val restoredState: RideViewModelStateModel,
) : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel = restoredState
}
