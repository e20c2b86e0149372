package obtelio

import app.res.TorvaVexRequest
import kotlinx.coroutines.flow.Flow

/**
 * Emits Unit whenever the ride preview should be reloaded.
 */
interface TorvaVexRefresher {
    fun torvaVexRefresh(): Flow<Unit>

    /**
     * Changes the interval between refresh emissions.
     */
    fun updateTicker(rawInterval: Long)

    /**
     * Reloads the preview of the given request now, outside the ticker.
     */
    fun manualRetry(torvaVexRequest: TorvaVexRequest)
}
