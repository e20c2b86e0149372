/*
 * Registers the user for BNPL by id, then runs the payment-setting fetch task.
 */
package app.bnpl2

import app.task.Task
import bnpl.BnplService
import taxi.tap30.passenger.domain.entity.BNPLUserSetting

class RegisterBnpl(
    private val bnplRepository: BnplService,
    private val fetchPaymentSetting: Task
) {
    suspend fun execute(id: String): BNPLUserSetting =
        bnplRepository.register(id).also {
            // This runs only after registration returns, and the registration result is returned
            // after it finishes.
            fetchPaymentSetting.execute()
        }
}
