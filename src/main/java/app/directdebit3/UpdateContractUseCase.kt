/*
 * Sends a contract update request to the direct-debit repository, together with the directDebit
 * value read from the first emitted app config.
 */
package app.directdebit3

import appconfig.AppConfigDataStore
import directdebit.repository.DirectDebitRepository
import kotlinx.coroutines.flow.first
import taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest

class UpdateContractUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val appConfigDataStore: AppConfigDataStore,
) {
    suspend fun execute(
        updateContractRequest: UpdateContractRequest,
    ) = directDebitRepository.updateContract(
        updateContractRequest,
        appConfigDataStore.appConfigFlow().first().directDebit!!,
    )
}
