/*
 * Reducer that sets the line price state to Uncertain.
 */
package taxi.tap30.passenger.feature.ride

class SetUncertainFareStatus : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel = state.copy(linePriceState = RideViewModel.LinePriceState.Uncertain)
}
