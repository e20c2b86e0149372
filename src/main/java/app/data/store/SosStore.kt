/*
 * Holds the latest SOS data; each observeSosData collector starts from the current value, then
 * gets the newest after each setSosData, skipping values a slow collector missed.
 */
package app.data.store

import app.sos.SosDataStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import taxi.tap30.passenger.domain.entity.SosData

internal class SosStore : SosDataStore {
    private val sosData = ConflatedBroadcastChannel<SosData>()

    override fun observeSosData() = flow { emitAll(sosData.openSubscription()) }

    override fun setSosData(sosData: SosData) {
        this.sosData.trySend(sosData)
    }

}
