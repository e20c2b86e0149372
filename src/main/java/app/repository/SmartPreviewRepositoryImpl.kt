/*
 * Asks SmartLocationApi for the position's AggregatedEvvoMex and converts the response's data;
 * null coordinates go to the API unchanged.
 */
package app.repository

import app.evvomex.AggregatedEvvoMex
import app.evvomex.toAggregatedEvvoMex
import app.smartlocation.SmartLocationApi

class SmartPreviewRepositoryImpl(private val api: SmartLocationApi) : SmartPreviewRepository {

    override suspend fun getAggregatedEvvoMex(latitude: Double?, longitude: Double?): AggregatedEvvoMex =
        api.getAggregatedEvvoMex(latitude, longitude).data.toAggregatedEvvoMex()
}
