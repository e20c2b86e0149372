/*
 * Flow collector that stores each emitted string in the view model's state as successful text,
 * overwriting the previous value.
 */
package taxi.tap30.passenger.feature.ride

import kotlinx.coroutines.flow.FlowCollector
import resource.Resource.Success

class StringStateCollector(private val viewModel: RideViewModel) : FlowCollector<String> {

    override suspend fun emit(value: String) {

        viewModel.applyState { state ->
            state.copy(text = Success(value))
        }
    }
}
