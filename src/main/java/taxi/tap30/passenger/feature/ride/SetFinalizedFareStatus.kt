/*
 * Reducer that sets the line price state to Finalized.
 */
package taxi.tap30.passenger.feature.ride

class SetFinalizedFareStatus : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel = state.copy(linePriceState = RideViewModel.LinePriceState.Finalized)
}
