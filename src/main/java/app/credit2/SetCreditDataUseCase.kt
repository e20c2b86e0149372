/*
 * Async use case that writes the given credit data into the credit data store.
 */
package app.credit2

import app.coroutine.AsyncUseCase
import taxi.tap30.passenger.domain.entity.CreditData

class SetCreditDataUseCase(private val creditDataStore: CreditDataStore) : AsyncUseCase<CreditData, Unit>() {
    override suspend fun coroutine(params: CreditData) {
        creditDataStore.setCredit(params)
    }
}
