/*
 * Holds the latest map position in memory. The initial null is hidden by filterNotNull, so
 * collectors receive nothing until the first update and then the newest position.
 */
package app.map2

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

class MapMovementStore : MapDataStore {
    private val mapMovement=  MutableStateFlow(null as LatLng?)
    override fun mapMovementFlow(): Flow<LatLng> {
        return mapMovement.filterNotNull()
    }

    override fun updateMapMovementFlow(latLng: LatLng) {
        mapMovement.value = latLng
    }
}
