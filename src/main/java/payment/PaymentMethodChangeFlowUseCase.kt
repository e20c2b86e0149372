/*
 * Emits Unit whenever the current ride's payment method changes, skipping null rides and ride
 * updates that keep the same method.
 */
package payment

import app.ride.observers.RideSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class PaymentMethodChangeFlowUseCase(
    private val rideUseCase: RideSource
) {
    /**
     * The first non-null ride also emits, because distinctUntilChangedBy always passes its first
     * value.
     */
    fun execute(): Flow<Unit> {
        return rideUseCase.ride
            .filterNotNull()
            .distinctUntilChangedBy { ride -> ride.paymentMethod }
            .transformLatest { emitAll(flowOf(Unit)) }
    }
}
