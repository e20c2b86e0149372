/*
 * Runs the fetch for the given request through the view model's use case and returns that call's
 * result unchanged.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import app.res.TorvaVexRequest

class GetTorvaVexOnBgContinuation(
    private val viewModel: TorvaVexViewModel,
    private val request: TorvaVexRequest,
) {

    suspend operator fun invoke() = viewModel.getTorvaVexUseCase.getTorvaVex(request)
}
