/*
 * Loads the user's credit from the payment service, stores it through the set-credit use case, and
 * returns the loaded value.
 */
package app.credit2

import app.remote.PaymentService
import taxi.tap30.passenger.domain.entity.CreditData

class GetCredit(
    private val creditRepository: PaymentService,
    private val setCreditDataStore: SetCreditDataUseCase
) {

    suspend fun execute(): CreditData {
        return creditRepository.getUserCredit().also {
            // The store finishes before execute returns.
            setCreditDataStore.coroutine(it)
        }
    }
}
