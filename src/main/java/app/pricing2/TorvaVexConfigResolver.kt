/*
 * Resolves the service config for a ride's service key.
 */
package app.pricing2

import app.torvavex.TorvaVexConfigDataStore
import taxi.tap30.passenger.datastore.TorvaVexServiceConfig
import taxi.tap30.passenger.domain.entity.Ride

class TorvaVexConfigResolver(private val torvaVexConfigDataStore: TorvaVexConfigDataStore) {
    fun get(ride: Ride): TorvaVexServiceConfig {
        // The !! throws when no config is loaded, and checkNotNull throws IllegalStateException
        // "Category not found" when the key has no entry.
        val serviceConfig = torvaVexConfigDataStore.config!!.serviceCategories[ride.serviceKey]
        checkNotNull(serviceConfig) { "Category not found" }
        return serviceConfig
    }
}
