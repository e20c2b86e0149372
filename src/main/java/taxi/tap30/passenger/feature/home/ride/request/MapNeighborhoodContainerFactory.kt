/*
 * Resolves a MapNeighborhoodContainer from the Koin default scope of the given ComponentCallbacks,
 * wrapped as a no-argument function so the dependency is fetched only on invocation.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer

class MapNeighborhoodContainerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<MapNeighborhoodContainer> {
    override fun invoke(): MapNeighborhoodContainer {
        // Each invocation asks the scope again, forwarding the stored qualifier and parameters,
        // which may be null.
        return callbacks.getDefaultScope().get(
            MapNeighborhoodContainer::class,
            qualifier,
            parameters
        )
    }
}
