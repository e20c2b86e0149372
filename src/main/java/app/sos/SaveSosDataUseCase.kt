/*
 * Saves the given SOS data by passing it straight to the data store.
 */
package app.sos

import taxi.tap30.passenger.domain.entity.SosData

class SaveSosDataUseCase(private val sosDataStore: SosDataStore) {
    fun execute(sosData: SosData) {
        sosDataStore.setSosData(sosData)
    }
}
