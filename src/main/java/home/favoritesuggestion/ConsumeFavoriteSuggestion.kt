/*
 * Reads the stored favorite candidate and clears it, so later calls return null until something
 * stores a new one.
 */
package home.favoritesuggestion

import app.coroutine.AsyncUseCase
import app.remote.RideStorage
import taxi.tap30.passenger.domain.entity.Coordinates

class ConsumeFavoriteSuggestion(
    private val sharedActivityRepository: RideStorage
) : AsyncUseCase<Unit, Coordinates?>() {
    override suspend fun coroutine(param: Unit): Coordinates? {
        // `also` returns the value read before the clear below runs.
        return sharedActivityRepository.hasFavoriteCandidate.also {
            sharedActivityRepository.hasFavoriteCandidate = null
        }
    }
}
