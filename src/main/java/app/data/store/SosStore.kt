package app.data.store

import app.sos.SosDataStore
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.asFlow
import taxi.tap30.passenger.domain.entity.SosData

/**
 * Keeps only the latest SOS data; nothing is emitted before the first set.
 */
internal class SosStore : SosDataStore {
    private val sosData = ConflatedBroadcastChannel<SosData>()

    override fun observeSosData() = sosData.asFlow()

    override fun setSosData(sosData: SosData) {
        this.sosData.trySend(sosData)
    }

}
