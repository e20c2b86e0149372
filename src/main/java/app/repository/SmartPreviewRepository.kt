package app.repository

import app.evvomex.AggregatedEvvoMex

/**
 * The suggested ride and the recent destinations for a passenger at a position.
 */
interface SmartPreviewRepository {
    suspend fun getAggregatedEvvoMex(latitude: Double?, longitude: Double?): AggregatedEvvoMex
}
