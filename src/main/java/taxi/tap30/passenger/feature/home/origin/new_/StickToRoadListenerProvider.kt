/*
 * Looks up StickToRoadListener in the Koin default scope of the held component, and does so again
 * on every invocation.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.nearby.core.StickToRoadListener

private class StickToRoadListenerProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : (
) -> StickToRoadListener {
	/**
	 * A null qualifier selects the unqualified definition, and Koin throws when no definition
	 * matches the type.
	 */
	override operator fun invoke(): StickToRoadListener =
			callbacks.getDefaultScope().get(
					clazz = StickToRoadListener::class,
					qualifier = qualifier,
					parameters = parameters,
			)
}
