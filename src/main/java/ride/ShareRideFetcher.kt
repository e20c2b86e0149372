/*
 * Suspends until the share-ride query emits, and returns null when it completes empty.
 */
package ride

import app.queries.ShareRideQuery
import kotlinx.coroutines.rx2.awaitSingleOrNull
import taxi.tap30.passenger.domain.entity.ShareRide

class ShareRideFetcher(private val dataStore: ShareRideQuery) {
    suspend fun getShareRide(): ShareRide? = dataStore.get().awaitSingleOrNull()
}
