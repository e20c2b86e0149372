/*
 * Streams tipping info for the current ride, skipping null rides.
 */
package payment

import app.datastore.TippingStore
import app.ride.observers.RideSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import taxi.tap30.passenger.domain.entity.TippingInfo

class TipInfoUseCase(
    private val tipDataStore: TippingStore,
    private val getRideUseCase: RideSource
) {
    fun execute(): Flow<TippingInfo> {
        return getRideUseCase.getRide().filterNotNull()
            .flatMapLatest { ride ->
                tipDataStore.observeTippingInfo(ride.id)
            }
    }
}
