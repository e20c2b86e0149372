/*
 * Wraps PrebookStore.setPrebook as an async use case, passing the given list straight through and
 * returning Unit.
 */
package app.prebook

import app.coroutine.AsyncUseCase
import app.datastore.PrebookStore
import taxi.tap30.passenger.datastore.Prebook

class SetPrebookDataStore(
    private val prebookDataStore: PrebookStore
) : AsyncUseCase<List<Prebook>, Unit>() {

    override suspend fun coroutine(params: List<Prebook>) {
        prebookDataStore.setPrebook(params)
    }
}
