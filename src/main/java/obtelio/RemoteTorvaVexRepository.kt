package obtelio

import app.res.TorvaVexApi
import app.res.TorvaVexRequest
import taxi.tap30.passenger.feature.home.CancelTorvaVexRequest
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexDto

/**
 * Implements TorvaVexRepository by delegating to TorvaVexApi; no caching or mapping happens
 * here.
 */
class RemoteTorvaVexRepository(
    private val torvaVexApi: TorvaVexApi
) : TorvaVexRepository {

    override suspend fun getTorvaVex(request: TorvaVexRequest): TorvaVexDto {
        // Returns only the response's data field, so the wrapper around it is dropped.
        return torvaVexApi.getTorvaVex(request).data
    }

    override suspend fun cancelTorvaVex(
        token: String,
        scenarioType: CancelTorvaVexRequest.ScenarioType
    ) {
        // The token and scenario type are wrapped into one CancelTorvaVexRequest body.
        torvaVexApi.cancelPreviewToDispatch(
            CancelTorvaVexRequest(
                token = token,
                scenarioType = scenarioType
            )

        )
    }

}
