/*
 * Resolves a FavoriteSuggestionContainer from the Koin default scope of the given
 * ComponentCallbacks, using the stored optional qualifier and parameters.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer

class FavoriteSuggestionProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> FavoriteSuggestionContainer {

    override fun invoke(): FavoriteSuggestionContainer {
        // The lookup runs again on every invoke, so whether callers share one instance depends on
        // how Koin defines it.
        return callbacks.getDefaultScope().get(qualifier, parameters)
    }
}
