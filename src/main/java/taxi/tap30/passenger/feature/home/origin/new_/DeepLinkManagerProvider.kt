/*
 * Looks up DeepLinkManager in the Koin default scope of the held component, and does so again on
 * every invocation.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import deeplink.DeepLinkManager
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

private class DeepLinkManagerProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : (
) -> DeepLinkManager {
	/**
	 * A null qualifier selects the unqualified definition, and Koin throws when no definition
	 * matches the type.
	 */
	override operator fun invoke(): DeepLinkManager =
			callbacks.getDefaultScope().get(
					clazz = DeepLinkManager::class,
					qualifier = qualifier,
					parameters = parameters,
			)
}
