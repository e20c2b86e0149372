/*
 * Resolves FavoriteSuggestionContainer from the Koin default scope of the held component whenever
 * invoked, so the lookup waits until the value is first needed.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.feature.home.favoritesuggestion.FavoriteSuggestionContainer

private class FavoriteSuggestionProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : (
) -> FavoriteSuggestionContainer {
	/**
	 * Qualifier and parameters are passed through unchanged, and whether each call yields the same
	 * instance depends on how the Koin definition is declared.
	 */
	override operator fun invoke(): FavoriteSuggestionContainer =
		callbacks.getDefaultScope().get(
			clazz = FavoriteSuggestionContainer::class,
			qualifier = qualifier,
			parameters = parameters,
		)
}
