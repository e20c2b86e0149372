package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer
import app.value.ValueProvider

/**
 * Resolves the favorite suggestion container from the default scope of these callbacks, once per
 * invocation.
 */
class FavoriteSuggestionContainerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<FavoriteSuggestionContainer> {
    override fun invoke(): FavoriteSuggestionContainer {
        // A null qualifier or null parameters reach the scope lookup unchanged.
        return getDefaultScope(callbacks).get(
            FavoriteSuggestionContainer::class,
            qualifier,
            parameters
        )
    }
}
