/*
 * Contract for writing a ride's tip and tipping info, keyed by ride id, and for observing that
 * ride's tipping info as a Flow.
 */
package app.datastore

import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo

import kotlinx.coroutines.flow.Flow

interface TippingStore {
    fun updateRideTip(rideId: RideId, tip: Tip)

    fun updateRideTippingInfo(rideId: RideId, tippingInfo: TippingInfo)

    fun observeTippingInfo(rideId: RideId): Flow<TippingInfo>
}
