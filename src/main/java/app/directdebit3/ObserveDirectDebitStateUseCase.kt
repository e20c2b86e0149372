/*
 * Returns the repository's direct-debit state flow as it is; as a StateFlow, collectors get the
 * current state first.
 */
package app.directdebit3

import directdebit.repository.DirectDebitRepository
import kotlinx.coroutines.flow.StateFlow
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

class ObserveDirectDebitStateUseCase(
    private val directDebitRepository: DirectDebitRepository
) {
    fun execute(): StateFlow<DirectDebitState> = directDebitRepository.state()
}
