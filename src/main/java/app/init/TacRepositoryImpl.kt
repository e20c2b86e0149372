/*
 * Sends the accepted terms version to the API and relays local status changes through a conflated
 * broadcast channel, so a subscriber starts from the latest status.
 */
package app.init

import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import splash.ApproveTacRequestDto

class TacRepositoryImpl(private val api: TacApi) : TacRepository {
    private val tacStatusChannel = ConflatedBroadcastChannel<Int>()


    override suspend fun acceptTac(acceptedVersion: Int) {
        api.approveTac(
            ApproveTacRequestDto(version = acceptedVersion)
        )
    }

    override fun changeTacStatus(status: Int) {
        tacStatusChannel.trySend(status)
    }

    override fun tacStatusChanges(): Flow<Int> {
        // Each collection opens its own subscription, first receiving the most recent value if one
        // was sent.
        return flow { emitAll(tacStatusChannel.openSubscription()) }
    }
}
