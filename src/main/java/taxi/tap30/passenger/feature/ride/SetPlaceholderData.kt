/*
 * Reducer that sets the map label to a successful empty label content.
 */
package taxi.tap30.passenger.feature.ride

import label.LabelContent
import resource.Resource.Success

class SetPlaceholderData : ReduceState {
    override fun invoke(state: RideViewModelStateModel): RideViewModelStateModel =
        state.copy(mapLabel = Success(LabelContent.Empty))
}
