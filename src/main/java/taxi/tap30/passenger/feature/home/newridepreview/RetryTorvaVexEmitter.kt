/*
 * Flow collector that ignores each Unit it receives and asks the view model to retry the fetch
 * once per emission.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import kotlinx.coroutines.flow.FlowCollector

class RetryTorvaVexEmitter(
    private val viewModel: TorvaVexViewModel,
) : FlowCollector<Unit> {

    override suspend fun emit(value: Unit) {
        viewModel.retryGettingTorvaVex()
    }
}
