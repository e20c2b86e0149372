/*
 * Enables or disables the direct-debit contract through the repository, passing the directDebit
 * value from the first app config emission.
 */
package app.directdebit3

import appconfig.AppConfigDataStore
import directdebit.repository.DirectDebitRepository
import kotlinx.coroutines.flow.first

class UpdateContractStatusUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val appConfigDataStore: AppConfigDataStore,
) {
    suspend fun execute(
        isEnabled: Boolean,
    ) = directDebitRepository.updateContractStatus(
        isEnabled,
        appConfigDataStore.appConfigFlow().first().directDebit!!,
    )
}
