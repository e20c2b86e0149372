/*
 * Each call asks the component's default Koin scope for a MapNeighborhoodContainer, using the
 * optional qualifier and parameter factory. Its Koin definition decides whether calls share one
 * instance.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer

class ResolveMapNeighborhoodContainer(

    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?

) : () -> MapNeighborhoodContainer {

    override fun invoke(): MapNeighborhoodContainer {
        return callbacks.getDefaultScope().get(
            clazz = MapNeighborhoodContainer::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
