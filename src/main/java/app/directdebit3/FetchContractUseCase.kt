package app.directdebit3

import appconfig.AppConfigDataStore
import directdebit.repository.DirectDebitRepository
import kotlinx.coroutines.flow.first
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

class FetchContractUseCase(
    private val directDebitRepository: DirectDebitRepository,
    private val appConfigDataStore: AppConfigDataStore
) {
    suspend fun execute(): DirectDebitState {
        // Takes just the current config with first(), so later config changes are not seen. A
        // missing directDebit section gives Unregistered, in the repository's state too, which
        // the pages follow.
        val directDebitConfig = appConfigDataStore.appConfigFlow().first().directDebit
        // A null contract from the repository also maps to Unregistered.
        return directDebitRepository.getContract(directDebitConfig) ?: DirectDebitState.Unregistered
    }
}
