/*
 * Calls the repository's payment-result update with null, without suspending.
 */
package app.directdebit3

import directdebit.repository.DirectDebitRepository

class UpdatePaymentResultUseCase(
    private val directDebitRepository: DirectDebitRepository,
) {
    fun execute() = directDebitRepository.updatePaymentResult(null)
}
