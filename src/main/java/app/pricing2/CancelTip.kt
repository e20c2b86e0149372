package app.pricing2

import app.datastore.TippingStore
import app.ride.tip.RouteConfig
import kotlinx.coroutines.delay

class CancelTip(
    private val tipRepository: RouteConfig,
    private val tipDataStore: TippingStore,
    private val getRideStatus: GetRideStatus,
) {
    suspend fun execute(rideId: String) {
        // If cancelling throws, the store is not updated and no status refresh happens.
        val tip = tipRepository.cancelTip(rideId)

        tipDataStore.updateRideTip(rideId, tip)

        delay(250)
        // Refresh the ride status; a failure here is ignored.
        try {
            getRideStatus.coroutine(Unit)
        } catch (e: Throwable) {
        }
    }
}
