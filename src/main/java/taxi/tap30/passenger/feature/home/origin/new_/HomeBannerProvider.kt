/*
 * Resolves HomeBannerContainer from the Koin default scope of the held component whenever invoked,
 * so the lookup waits until the value is first needed.
 */
package taxi.tap30.passenger.feature.home.origin.new_

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import taxi.tap30.passenger.ride.request.destination.HomeBannerContainer

private class HomeBannerProvider(
	private val callbacks: ComponentCallbacks,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition?,
) : (
) -> HomeBannerContainer {
	/**
	 * A null qualifier picks the unqualified definition, and a missing definition makes Koin
	 * throw.
	 */
	override operator fun invoke(): HomeBannerContainer =
			callbacks.getDefaultScope().get(
					clazz = HomeBannerContainer::class,
					qualifier = qualifier,
					parameters = parameters,
			)
}
