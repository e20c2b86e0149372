/*
 * Reducer that sets the driver-arrival dialog state to GettingOff.
 */
package taxi.tap30.passenger.feature.ride

class SetGettingOffPhase : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel = state.copy(calleVelDialogState = DriverArrivalState.GettingOff)
}
