/*
 * Holds the latest prebook list, where null stands for a logged-out user and is filtered out of
 * observePrebook.
 */
package app.data.store

import app.datastore.PrebookStore as AppPrebookStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.datastore.Prebook

internal class PrebookStore : AppPrebookStore {
    private val prebook = ConflatedBroadcastChannel<List<Prebook>?>()

    override fun observePrebook(): Flow<List<Prebook>> = flow { emitAll(prebook.openSubscription()) }.filterNotNull()

    override fun setPrebook(prebook: List<Prebook>) {
        this.prebook.trySend(prebook)
    }

    override fun userLoggedOut() {
        // Collectors see no emission for logout; an empty list from setPrebook is still emitted,
        // unlike null.
        prebook.trySend(null)
    }

}
