package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import ui.rules.getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import app.value.ValueProvider

/**
 * Same lookup as ResolveDependency, for MapNeighborhoodContainer; resolution happens on each
 * invoke, not at construction.
 */
class ResolveNeighborhoodContainer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: (() -> Any)?
) : () -> MapNeighborhoodContainer {
    override fun invoke(): MapNeighborhoodContainer {
        return callbacks.getDefaultScope().get(MapNeighborhoodContainer::class, qualifier, parameters)
    }
}
