/*
 * Deletes the direct-debit contract through the repository, then fetches payment settings; a
 * thrown deletion error skips the fetch.
 */
package app.directdebit3

import payment.PaymentSettingFetcher
import directdebit.repository.DirectDebitRepository

class DeleteContractStatusUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val fetchPaymentSetting: PaymentSettingFetcher
) {
    suspend fun execute() {
        directDebitRepository.deleteContract()
        fetchPaymentSetting.execute()
    }
}
