/*
 * Logs an analytics event for one selected service, found by key among the categories, carrying
 * whichever figures from its first price entry are present.
 */
package torvavex.usecase

import analytics.log
import app.analytics3.torvaVexSelectedServiceEvent
import app.security.checks.UserIdProvider
import obtelio.TorvaVex
import taxi.tap30.passenger.datastore.PriceShare
import taxi.tap30.passenger.datastore.TorvaVexServicePrice

class SelectedServiceTracker(
    private val getUserIdUseCase: UserIdProvider
) {
    /**
     * Returns without logging when either argument is null, or when no category holds a service
     * with a matching key.
     */
    fun execute(torvaVex: TorvaVex?, serviceKey: String?) {
        torvaVex ?: return
        serviceKey ?: return

        val currentCategory = torvaVex.categories.firstOrNull { category ->
            category.services.any { it.key.key == serviceKey }
        } ?: return
        // Only the first matching service in the first matching category is used, so any later
        // duplicates of the key are ignored.
        val service = currentCategory.services.firstOrNull { it.key.key == serviceKey } ?: return

        val key = service.key.key
        val torvaVexServicePrice: TorvaVexServicePrice? = service.prices.firstOrNull()
        val priceShare: PriceShare? = torvaVexServicePrice?.minPrice
        val maxPriceShare: PriceShare? = torvaVexServicePrice?.maxPrice
        // Map keys use the string form of the service key object, while the event key uses its
        // inner key string; null figures are dropped, so a missing discount leaves three entries.
        val prices = mutableMapOf(
            "${service.key}_price" to torvaVexServicePrice?.passengerShare,
            "${service.key}_minPrice" to priceShare?.passengerShare,
            "${service.key}_maxPrice" to maxPriceShare?.passengerShare,
            "${service.key}_discount" to torvaVexServicePrice?.discount
        ).filterValues { it != null }.mapValues { it.value as Any }
        log(
            torvaVexSelectedServiceEvent(
                key,
                prices,
                getUserIdUseCase.execute()
            )
        )
    }

}
