/*
 * Returns pickup suggestions from the suggestion service for a trip from the user's current or
 * cached location to the given destination, passing both points as LatLng.
 */
package app.origin

import com.zalrerex.cartographer.LatLng
import location.suggestion.SuggestionService
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng
import location2.ConfigStore

class GetPickupSuggestions(
    private val userLocationDataStore: ConfigStore,
    private val smartLocationRepository: SuggestionService,
) {

    suspend fun execute(
        destination: LatLng,
    ): List<SuggestedLocation> {
        val origin = userLocationDataStore.getCurrentOrCachedLocation().toLatLng()

        return smartLocationRepository.getPickupSuggestions(origin, destination)
    }
}
