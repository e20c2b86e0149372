/*
 * Implements SurgeRepository over PriceChangeApi.
 */
package repository

import app.pricing3.PriceChangeApi
import app.pricing3.PriceChangeRequestDto
import app.pricing3.PriceChangeResponseInfo
import app.pricing3.toPriceChangeResponseInfo

class PriceChangeRepositoryImpl(private val surgeApi: PriceChangeApi) : SurgeRepository {

    /**
     * Unwraps the response's data and maps it to the domain type; an error thrown by the call
     * propagates to the caller.
     */
    override suspend fun notifyPriceChange(request: PriceChangeRequestDto): PriceChangeResponseInfo =
        surgeApi.priceChange(request).data.toPriceChangeResponseInfo()
}
