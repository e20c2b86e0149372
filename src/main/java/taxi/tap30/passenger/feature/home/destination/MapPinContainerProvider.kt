/*
 * On every invoke, asks the component's Koin default scope for a MapPinContainer, handing over the
 * optional qualifier and parameter lambda so callers can pick a specific definition.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import org.koin.android.ext.android.getDefaultScope

internal class MapPinContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<MapPinContainer> {
    override fun invoke(): MapPinContainer {
        return callbacks.getDefaultScope().get(MapPinContainer::class, qualifier, parameters)
    }
}
