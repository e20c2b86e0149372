/*
 * Fetches a ride's tip from the repository and caches it in the tipping store before returning it;
 * if the fetch throws, nothing is stored.
 */
package app.pricing2

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import app.datastore.TippingStore
import app.ride.tip.TipRepository

class GetTip(
    private val tipRepository: TipRepository,
    private val tipDataStore: TippingStore,
) {
    suspend fun execute(rideId: RideId): Tip {
        val tip = tipRepository.getTip(rideId.id)
        tipDataStore.updateRideTip(rideId = rideId, tip = tip)
        return tip
    }
}
