package app.nearby.datastore

import kotlinx.coroutines.flow.Flow
import nearby.repository.NearbyDriver
import nearby.repository.NearbyPlace
import nearby.repository.NearbyResponseDto
import nearby.repository.NearbyVenue

/** The latest answer of the nearby service for the map's position, split into its parts. */
interface FavoriteLocationStore {
    fun nearbyDrivers(): Flow<List<NearbyDriver>>

    fun nearbyPlace(): Flow<NearbyPlace>

    fun nearbyUpdated(nearbyResponseDto: NearbyResponseDto)

    fun nearbyVenue(): Flow<NearbyVenue?>
}
