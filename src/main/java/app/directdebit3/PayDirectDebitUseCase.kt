/*
 * Forwards a payment of the given amount to the direct-debit repository and suspends until it
 * returns.
 */
package app.directdebit3

import directdebit.repository.DirectDebitRepository

class PayDirectDebitUseCase(
    private val directDebitRepository: DirectDebitRepository
) {

    suspend fun execute(amount: Int) {
        directDebitRepository.pay(amount)
    }
}
