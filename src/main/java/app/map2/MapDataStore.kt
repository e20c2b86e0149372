package app.map2

import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.Flow

/** Where the map's camera has moved to, for whoever follows the map's movement. */
interface MapDataStore {
    fun mapMovementFlow(): Flow<LatLng>

    fun updateMapMovementFlow(latLng: LatLng)
}
