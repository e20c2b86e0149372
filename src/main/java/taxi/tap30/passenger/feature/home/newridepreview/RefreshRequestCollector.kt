/*
 * Builds a TorvaVexRequest from each emitted request data and starts a fetch for it through the
 * view model.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import app.res.TorvaVexRequest
import taxi.tap30.passenger.TorvaVexRequestData

class RefreshRequestCollector(
    private val viewModel: TorvaVexViewModel,
) {

    suspend operator fun invoke(requestData: TorvaVexRequestData) {
        // The last argument negates the redesign flag, so it is true only while the ride request
        // redesign is off.
        val request = TorvaVexRequest(
            requestData.origin,
            requestData.destinations,
            requestData.waitingTime,
            requestData.hasReturn,
            !viewModel.isRideRequestRedesignOn(),
        )

        viewModel.fetchTorvaVex(request)
    }
}
