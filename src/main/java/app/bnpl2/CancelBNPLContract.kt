/*
 * Cancels the contract through the service, then executes the injected task, which never runs if
 * cancellation throws.
 */
package app.bnpl2

import app.task.Task
import bnpl.BnplService

class CancelBNPLContract(
    private val bnplRepository: BnplService,
    private val fetchPaymentSetting: Task
) {

    suspend operator fun invoke() {
        bnplRepository.cancelContract()
        fetchPaymentSetting.execute()
    }
}
