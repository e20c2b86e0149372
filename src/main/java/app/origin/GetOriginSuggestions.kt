/*
 * Builds origin suggestions for the user's current or cached location by asking the suggestion
 * service for old origin suggestions at that point. The suggested origin goes first, marked
 * preselected, followed by each additional origin with preSelected false. Both the result and each
 * of its fields may be null, so a null answer yields an empty list.
 */
package app.origin

import location.suggestion.SuggestionService
import taxi.tap30.SuggestedLocation
import taxi.tap30.passenger.domain.entity.toLatLng
import location2.ConfigStore

public class GetOriginSuggestions(
    private val userLocationDataStore: ConfigStore,
    private val smartLocationRepository: SuggestionService,
) {
    public suspend fun execute(): List<SuggestedLocation> {
        val location = userLocationDataStore.getCurrentOrCachedLocation().toLatLng()

        val result = smartLocationRepository.getOldOriginSuggestion(
            location.latitude,
            location.longitude,
        )

        val suggestions = mutableListOf<SuggestedLocation>()

        result?.suggestedOrigin?.apply {
            // The user's own usual origin always comes before the others and is the only one
            // preselected.
            suggestions += SuggestedLocation(
                id = "",
                location = this,
                title = "شما معمولاً اینجا سوار می‌شوید",
                iconUrl = "",
                preSelected = true
            )
        }

        // Additional origins keep the service's order, each under the same shared title.
        result?.additionalSuggestedOrigins?.forEach {
            suggestions += SuggestedLocation(
                id = "",
                location = it,
                title = "دیگران معمولاً اینجا سوار می‌شوند",
                iconUrl = "",
                preSelected = false
            )
        }
        return suggestions
    }
}
