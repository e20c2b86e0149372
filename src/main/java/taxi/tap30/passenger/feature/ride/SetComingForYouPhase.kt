/*
 * Reducer that sets the driver-arrival dialog state to ComingForYou.
 */
package taxi.tap30.passenger.feature.ride

class SetComingForYouPhase : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel = state.copy(calleVelDialogState = DriverArrivalState.ComingForYou)
}
