/*
 * Starts a ride payment by forwarding the payment info to the service and returning the
 * transaction it produces.
 */
package payment2

import app.remote.RidePaymentService
import taxi.tap30.passenger.domain.entity.PaymentInfo
import taxi.tap30.passenger.domain.entity.PaymentTransaction

class InitPaymentUseCase(
        private val paymentRepository: RidePaymentService
) {
    suspend fun execute(info: PaymentInfo): PaymentTransaction =
            paymentRepository.initPayment(info)
}
