/*
 * Looks up OriginService in the Koin default scope of the held component, and does so again on
 * every invocation.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import service.OriginService

private class ServiceProviderThree(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : (
) -> OriginService {
	/**
	 * A null qualifier selects the unqualified definition, and Koin throws when no matching
	 * definition exists.
	 */
	override operator fun invoke(): OriginService =
			callbacks.getDefaultScope().get(
					clazz = OriginService::class,
					qualifier = qualifier,
					parameters = parameters,
			)
}
