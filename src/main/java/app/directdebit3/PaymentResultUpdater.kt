/*
 * Implements the message-received hook by wrapping the success flag and message in a PaymentResult
 * and passing it to the repository's updatePaymentResult, with nothing returned.
 */
package app.directdebit3

import app.credit2.DirectDebitMessageReceivedUseCase
import app.directdebit4.PaymentResult
import directdebit.repository.DirectDebitRepository

class PaymentResultUpdater(
    private val directDebitRepository: DirectDebitRepository
) : DirectDebitMessageReceivedUseCase {
    override fun execute(isSuccessful: Boolean, message: String) {
        directDebitRepository.updatePaymentResult(PaymentResult(isSuccessful, message))
    }
}
