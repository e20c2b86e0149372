/*
 * Starts a payment for the given amount through the ride payment service and returns an effect
 * that navigates to the transaction's full URL.
 */
package app.directdebit3

import app.directdebit.credit.PayEffect
import app.remote.RidePaymentService
import taxi.tap30.passenger.domain.entity.PaymentInfo

class PayIPGUseCase(
    private val paymentRepository: RidePaymentService,
) {
    suspend fun execute(amount: Int): PayEffect.NavigateToUrl {
        val transaction = paymentRepository.initPayment(PaymentInfo(amount))
        val paymentUrl = transaction.fullUrl()
        return PayEffect.NavigateToUrl(paymentUrl)
    }
}
