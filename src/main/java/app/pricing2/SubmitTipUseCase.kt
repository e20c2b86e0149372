/*
 * Submits a tip for a ride through the repository, refreshes the ride status, then saves the tip
 * from the server's reply in the local tipping store.
 */
package app.pricing2

import app.datastore.TippingStore
import app.ride.tip.TipRepository
import kotlinx.coroutines.delay
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.SubmitTip
import taxi.tap30.passenger.feature.ride.SubmittedTipResponse

class SubmitTipUseCase(val tipRepository: TipRepository, private val tipDataStore: TippingStore, private val getRideStatus: GetRideStatusV22) {
    suspend fun execute(tipAmount: Int?, rideId: RideId): SubmittedTipResponse {
        // A null tipAmount is passed through unchanged; if this call throws, neither the status
        // refresh nor the local update runs.
        val submitTip = tipRepository.submitTip(SubmitTip(rideId = rideId, amount = tipAmount))
        delay(timeMillis = 250L)
        // Refreshes the ride status; a failure here does not stop the tip update.
        kotlin.runCatching { getRideStatus.coroutine(Unit) }
        // Saves the tip from the repository's reply, not the requested tipAmount.
        tipDataStore.updateRideTip(rideId = rideId, tip = submitTip.tip)
        return submitTip
    }
}
