/*
 * Resolves a MapPinContainer from the Koin default scope of the supplied ComponentCallbacks, as a
 * no-argument function that postpones the lookup until invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer

class MapPinContainerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<MapPinContainer> {
    override fun invoke(): MapPinContainer {
        // The lookup is repeated on each call, with the qualifier and parameters passed as given.
        return callbacks.getDefaultScope().get(
            MapPinContainer::class,
            qualifier,
            parameters
        )
    }
}
