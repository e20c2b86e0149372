/*
 * Resolves a MapNeighborhoodContainer from the Koin default scope of the given component callbacks
 * each time it is invoked. The optional qualifier and parameter supplier are forwarded unchanged,
 * so it can be used wherever a no-argument provider is expected.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer

class ResolveNeighborhoodContainer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> MapNeighborhoodContainer {
    override fun invoke(): MapNeighborhoodContainer {
        return callbacks.getDefaultScope().get(MapNeighborhoodContainer::class, qualifier, parameters)
    }
}
