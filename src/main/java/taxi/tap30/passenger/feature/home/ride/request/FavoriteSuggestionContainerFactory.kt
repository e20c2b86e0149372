/*
 * Resolves a FavoriteSuggestionContainer from the Koin default scope reached through the held
 * ComponentCallbacks. It is exposed as a no-argument function, so the lookup waits until it is
 * invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer

class FavoriteSuggestionContainerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<FavoriteSuggestionContainer> {
    override fun invoke(): FavoriteSuggestionContainer {
        // Each call repeats the lookup; the qualifier selects among definitions, and the parameter
        // supplier feeds the chosen definition.
        return callbacks.getDefaultScope().get(
            FavoriteSuggestionContainer::class,
            qualifier,
            parameters
        )
    }
}
