/*
 * Reducer that sets the driver-arrival dialog state to NoCalleVel, the same result as
 * ResetNoCalleVelPhase.
 */
package taxi.tap30.passenger.feature.ride

class SetNoCalleVelPhase : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel = state.copy(calleVelDialogState = DriverArrivalState.NoCalleVel)
}
