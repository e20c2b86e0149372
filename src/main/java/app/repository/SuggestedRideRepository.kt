package app.repository

import app.evvomex.DalraToInfo

/**
 * The ride the server suggests for a passenger at a position.
 */
interface SuggestedRideRepository {
    suspend fun getSuggestedRide(latitude: Double, longitude: Double): DalraToInfo
}
