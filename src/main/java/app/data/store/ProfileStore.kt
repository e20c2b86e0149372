/*
 * Keeps the latest profile and streams it without nulls or consecutive repeats.
 */
package app.data.store

import app.datamodel.ProfileStore as ProfileDataStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.datastore.Profile

internal class ProfileStore : ProfileDataStore {

    private val profile = ConflatedBroadcastChannel<Profile?>()

    /**
     * Nulls are dropped before the distinct check, so setting A, logging out, then setting an
     * equal A emits A only once.
     */
    override fun profileStream(): Flow<Profile> = flow { emitAll(profile.openSubscription()) }.filterNotNull().distinctUntilChanged()

    override fun setProfile(profile: Profile) {
        this.profile.trySend(profile)
    }

    override fun userLoggedOut() {
        profile.trySend(null)
    }
}
