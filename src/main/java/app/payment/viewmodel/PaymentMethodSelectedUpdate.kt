/*
 * Reducer for a successful payment-method change. A single copy sets changePaymentStatus to
 * Success carrying the chosen method and stores the returned transaction, so the two never get out
 * of step.
 */
package app.payment.viewmodel

import resource.Success
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentTransaction

class PaymentMethodSelectedUpdate(
    private val method: PaymentMethod,
    private val transaction: PaymentTransaction
) : (State) -> State {
    override fun invoke(state: State): State {
        return state.copy(changePaymentStatus = Success(method), paymentTransaction = transaction)
    }
}
