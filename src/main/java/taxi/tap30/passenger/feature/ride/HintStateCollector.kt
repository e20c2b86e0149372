/*
 * Flow collector that writes each emitted label into the view model's state as a successful
 * mapLabel, replacing the previous one.
 */
package taxi.tap30.passenger.feature.ride

import kotlinx.coroutines.flow.FlowCollector
import label.LabelContent
import resource.Resource.Success

class HintStateCollector(private val viewModel: RideViewModel) : FlowCollector<LabelContent> {

    override suspend fun emit(value: LabelContent) {
        viewModel.applyState { state ->
            state.copy(mapLabel = Success(value))
        }
    }
}
