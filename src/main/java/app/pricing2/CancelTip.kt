/*
 * Cancels the tip on a ride, saves the returned tip locally, then waits 250 ms and refreshes the
 * ride status.
 */
package app.pricing2

import app.datastore.TippingStore
import app.ride.tip.TipRepository
import kotlinx.coroutines.delay
import taxi.tap30.passenger.domain.entity.RideId

class CancelTip(
    private val tipRepository: TipRepository,
    private val tipDataStore: TippingStore,
    private val getRideStatus: GetRideStatus,
) {
    suspend fun execute(rideId: RideId) {
        // If cancelling throws, the local store is not updated and no refresh is made.
        val tip = tipRepository.cancelTip(rideId.id)

        tipDataStore.updateRideTip(rideId, tip)

        // The status refresh waits 250 ms after the local tip update.
        delay(250)
        // Refresh the ride status; a failure here is ignored.
        try {
            getRideStatus.coroutine(Unit)
        } catch (e: Throwable) {
        }
    }
}
