/*
 * Passes the repository's payment-result flow through to callers, with no mapping or filtering
 * added.
 */
package app.directdebit3

import directdebit.repository.DirectDebitRepository
import app.directdebit4.PaymentResult
import kotlinx.coroutines.flow.Flow

class ObservePaymentResultsUseCase(
    private val directDebitRepository: DirectDebitRepository
) {
    fun execute(): Flow<PaymentResult> = directDebitRepository.paymentResults()

}
