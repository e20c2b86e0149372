/*
 * Fetches pre-books from PreBookService, saves their datastore form through SetPrebookDataStore,
 * then returns the fetched domain list unchanged.
 */
package app.prebook

import app.coroutine.AsyncUseCase
import app.remote.PreBookService
import taxi.tap30.passenger.domain.entity.PreBook

class GetPrebook(
    private val preBookingRepository: PreBookService,
    private val setPrebookDataStore: SetPrebookDataStore
) : AsyncUseCase<Unit, List<PreBook>>() {

    override suspend fun coroutine(params: Unit): List<PreBook> {
        val preBook = preBookingRepository.getPreBooks()

        // The store write completes before the list is returned.
        setPrebookDataStore.coroutine(preBook.map { it.toDataStorePrebookModel() })

        return preBook
    }
}
