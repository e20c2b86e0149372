/*
 * Flow collector that pushes each emitted internet status into the view model's LiveData.
 */
package taxi.tap30.passenger.feature.home

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.InternetStatus

class InternetStatusCollector(
    private val viewModel: HomeViewModel,
) : FlowCollector<InternetStatus> {
    override suspend fun emit(value: InternetStatus) {
        // LiveData's value setter must run on the main thread, so the write hops to the view
        // model's UI dispatcher.
        withContext(context = viewModel.uiDispatcher()) { viewModel.internetConnectionLiveData.value = value }
    }
}
