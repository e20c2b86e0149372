/*
 * Sends an edited favorite to the remote service, then has the list use case reload the favorites.
 */
package feature.favorite.usecase

import app.remote.SmartLocationFavoriteService
import taxi.tap30.SmartLocation
import taxi.tap30.UpdateSmartLocation

class ChangeFavorite(
    private val favoriteLocationRepository: SmartLocationFavoriteService,
    private val getListUseCase: FlagListUseCase<SmartLocation>
) {
    suspend fun execute(location: UpdateSmartLocation) {
        favoriteLocationRepository.updateFavorite(location)
        // The returned list is discarded, so this call runs only for its side effects.
        getListUseCase.execute(false)
    }
}
