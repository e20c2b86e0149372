/*
 * Looks up DeepLinkNavigator in the Koin default scope of the held component, and does so again on
 * every invocation.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import api.models.DeepLinkNavigator
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class DeepLinkNavigatorProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : (
) -> DeepLinkNavigator {
	/**
	 * A null qualifier selects the unqualified definition, and Koin throws when no definition
	 * matches the type.
	 */
	override operator fun invoke(): DeepLinkNavigator =
			callbacks.getDefaultScope().get(
					clazz = DeepLinkNavigator::class,
					qualifier = qualifier,
					parameters = parameters,
			)
}
