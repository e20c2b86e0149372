package repository

import app.pricing3.PriceChangeRequestDto
import app.pricing3.PriceChangeResponseInfo

/**
 * Subscribes the passenger to a notice when the surged price changes.
 */
interface SurgeRepository {
    suspend fun notifyPriceChange(request: PriceChangeRequestDto): PriceChangeResponseInfo
}
