/*
 * Logs one analytics event describing every service across all categories, with its availability
 * and first-price figures, plus the result's return flag and waiting time.
 */
package torvavex.usecase

import analytics.log
import app.analytics3.torvaVexGetEvent
import app.security.checks.UserIdProvider
import obtelio.TorvaVex
import obtelio.TorvaVexService
import taxi.tap30.passenger.datastore.PriceShare
import taxi.tap30.passenger.datastore.TorvaVexServicePrice

class TorvaVexTracker(
    private val getUserIdUseCase: UserIdProvider
) {
    fun execute(torvaVex: TorvaVex?) {
        // A null result returns without logging.
        torvaVex ?: return

        // The set merges services that appear in several categories into one entry, as far as
        // their equality treats them as the same.
        val allServices = mutableSetOf<TorvaVexService>()
        torvaVex.categories.forEach { category ->
            category.services.forEach { service ->
                allServices.add(service)
            }
        }

        // Each service yields its own map with null figures dropped, so a service with an empty
        // price list keeps at most its availability entry.
        val servicesMap = allServices.map { service ->
            val key = service.key
            val torvaVexServicePrice: TorvaVexServicePrice? = service.prices.firstOrNull()
            val priceShare: PriceShare? = torvaVexServicePrice?.minPrice
            val maxPriceShare: PriceShare? = torvaVexServicePrice?.maxPrice
            mutableMapOf(
                "${key}_availability" to service.isAvailable,
                "${key}_price" to torvaVexServicePrice?.passengerShare,
                "${key}_minPrice" to priceShare?.passengerShare,
                "${key}_maxPrice" to maxPriceShare?.passengerShare,
                "${key}_discount" to torvaVexServicePrice?.discount
            ).filterValues { it != null }.mapValues { it.value as Any }
        }

        log(torvaVexGetEvent(
            servicesMap,
            getUserIdUseCase.execute(),
            torvaVex.hasReturn,
            torvaVex.waitingTime
        ))
    }
}
