/*
 * Keeps one TorvaVexServicesConfig in memory; getConfig returns null until setConfig stores a
 * value, and each later call overwrites it.
 */
package app.passenger.data

import app.torvavex.TorvaVexConfigDataStore
import taxi.tap30.passenger.datastore.TorvaVexServicesConfig

class TorvaVexServicesConfigStore : TorvaVexConfigDataStore {

    private var config: TorvaVexServicesConfig? = null

    override fun getConfig(): TorvaVexServicesConfig? = config

    override fun setConfig(config: TorvaVexServicesConfig) {
        this.config = config
    }
}
