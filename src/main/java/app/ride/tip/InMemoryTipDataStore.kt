/*
 * Keeps tipping info for one ride at a time in a state flow. Setting info for a new ride replaces
 * the old entry, and a tip update changes only the stored ride's info.
 */
package app.ride.tip

import app.datastore.TippingStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo

/**
 * In-memory implementation of [TippingStore].
 * Holds the tipping info of a single ride at a time.
 */
class InMemoryTipDataStore : TippingStore {
    private val tippingState = MutableStateFlow<Pair<RideId, TippingInfo>?>(null)

    /**
     * The filter drops the initial null and other rides' entries, so the !! never sees null.
     */
    override fun observeTippingInfo(rideId: RideId): Flow<TippingInfo> = tippingState
        .filter { it?.first == rideId }
        .map { it!!.second }
        .distinctUntilChanged()

    override fun updateRideTip(rideId: RideId, tip: Tip) {
        val current = tippingState.value
        // A tip for any ride other than the stored one is silently dropped.
        if (current != null && current.first == rideId) {
            tippingState.value = rideId to current.second.copy(tip = tip)
        }
    }

    override fun updateRideTippingInfo(rideId: RideId, tippingInfo: TippingInfo) {
        tippingState.value = rideId to tippingInfo
    }
}
