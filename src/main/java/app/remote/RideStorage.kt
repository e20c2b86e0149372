package app.remote

import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * Whether the finished ride's destination is worth offering as a favourite, as the server judges
 * it.
 */
interface RideStorage {
    /**
     * The destination last found to be a favourite candidate, or null.
     */
    var hasFavoriteCandidate: Coordinates?

    /**
     * Asks the server about these coordinates and keeps the answer in [hasFavoriteCandidate].
     */
    suspend fun isFavoriteCandidate(coordinates: Coordinates)
}
