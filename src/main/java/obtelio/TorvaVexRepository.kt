package obtelio

import app.res.TorvaVexRequest
import taxi.tap30.passenger.feature.home.CancelTorvaVexRequest
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto

/**
 * The ride preview from the server: fetch one for a request, or cancel one by its token.
 */
interface TorvaVexRepository {
    suspend fun getTorvaVex(request: TorvaVexRequest): TorvaVexDto

    suspend fun cancelTorvaVex(token: String, scenarioType: CancelTorvaVexRequest.ScenarioType)
}
