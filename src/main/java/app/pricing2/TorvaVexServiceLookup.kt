/*
 * Returns the service config for a key, or null when no config is loaded or the key has no entry.
 */
package app.pricing2

import app.torvavex.TorvaVexConfigDataStore
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig

class TorvaVexServiceLookup(private val torvaVexConfigDataStore: TorvaVexConfigDataStore) {
    fun execute(serviceKey: String): TorvaVexServiceConfig? {
        return torvaVexConfigDataStore.config?.serviceCategories?.filterKeys { it == serviceKey }?.values?.firstOrNull()
    }
}
