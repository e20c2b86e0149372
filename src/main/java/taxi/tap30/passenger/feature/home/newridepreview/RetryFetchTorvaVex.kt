/*
 * Retries fetching by building a new request from the latest distinct request parameters.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import kotlinx.coroutines.flow.first
import app.res.TorvaVexRequest

internal suspend fun TorvaVexViewModel.retryFetchTorvaVex() {
    // first() takes a single parameter set, and isFetchError is true only while the redesign flag
    // is off.
    distinctRequestParamsFlow.first()
        .let { params ->
            TorvaVexRequest(
                origin = params.origin,
                destinations = params.destinations,
                waitingTime = params.waitingTime,
                hasReturn = params.hasReturn,
                isFetchError = !isRideRequestRedesignOn()
            )
        }.let { fetchTorvaVex(it) }
}
