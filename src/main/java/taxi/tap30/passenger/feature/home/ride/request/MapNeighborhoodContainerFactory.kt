package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.MapNeighborhoodContainer
import app.value.ValueProvider

/**
 * Fetches the neighborhood map container from the default scope of these callbacks each time it is
 * invoked.
 */
class MapNeighborhoodContainerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<MapNeighborhoodContainer> {
    override fun invoke(): MapNeighborhoodContainer {
        // Null qualifier or parameters are forwarded unchanged to the lookup.
        return getDefaultScope(callbacks).get(
            MapNeighborhoodContainer::class,
            qualifier,
            parameters
        )
    }
}
