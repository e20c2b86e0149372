/*
 * Passes a code and the user-entered confirmation code to the repository's confirmCode and
 * suspends until that call returns.
 */
package app.directdebit.ui2

import directdebit.repository.DirectDebitRepository

class ConfirmCodeInteractor(
    private val directDebitRepository: DirectDebitRepository
) {

    suspend fun execute(code: String, confirmationCode: String) {
        directDebitRepository.confirmCode(code, confirmationCode)
    }
}
