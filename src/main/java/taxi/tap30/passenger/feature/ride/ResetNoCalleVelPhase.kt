package taxi.tap30.passenger.feature.ride

/**
 * Yields the same state as SetNoCalleVelPhase, under a reset name.
 */
class ResetNoCalleVelPhase : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel = state.copy(calleVelDialogState = DriverArrivalState.NoCalleVel)
}
