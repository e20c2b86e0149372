/*
 * Streams the current ride's share, price and stored payment method, together with the payment
 * setting and the tip, as one RideAndPaymentSetting. combine emits only after each of the three
 * sources has emitted once, and re-emits whenever any of them changes. Null rides and null
 * settings are dropped. Consecutive values that are equal are suppressed.
 */
package payment

import app.credit2.CreditDataStore
import app.datastore.TippingStore
import app.ride.observers.getRideId
import app.ride.observers.RideSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import payment3.RideAndPaymentSetting
import taxi.tap30.passenger.domain.entity.RideId

class RideAndPaymentSettingUseCase(
    private val rideUseCase: RideSource,
    private val creditDataStore: CreditDataStore,
    private val tipDataStore: TippingStore
) {

    fun execute(): Flow<RideAndPaymentSetting> {
        val rideFlow=rideUseCase.getRide().filterNotNull()
        val paymentSettingFlow=creditDataStore.paymentSetting.filterNotNull()
        // The ride id is read once when execute is called, and !! throws if there is none at that
        // moment. Tipping is then observed for that fixed id, even if later ride emissions carry a
        // different ride.
        val rideId=rideUseCase.getRideId()!!
        return combine(rideFlow, paymentSettingFlow, tipDataStore.observeTippingInfo(RideId(rideId))) { ride, paymentSetting, tipping ->
            RideAndPaymentSetting(
                ride.passengerShare,
                ride.passengerPrice,
                ride.paymentMethod,
                paymentSetting,
                tipping.tip,
            )
        }.distinctUntilChanged()
    }
}
