/*
 * Forwards a contract submission request to the direct-debit repository and returns its response
 * unchanged, with no checks or mapping of its own.
 */
package app.directdebit3

import directdebit.repository.DirectDebitRepository
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse

class SubmitContractUseCase(
    private val directDebitRepository: DirectDebitRepository,
) {
    suspend fun execute(
        submitContractRequest: SubmitContractRequest,
    ): SubmitContractResponse = directDebitRepository.submitContract(submitContractRequest)
}
