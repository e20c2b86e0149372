package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import app.value.ValueProvider

/**
 * Resolves the favorite marker map container from the default scope tied to these callbacks, on
 * each invoke.
 */
class FavoriteMarkerContainerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<FavoriteMarkerMapContainer> {
    override fun invoke(): FavoriteMarkerMapContainer {
        // Qualifier and parameters are passed on exactly as given.
        return getDefaultScope(callbacks).get(
            FavoriteMarkerMapContainer::class,
            qualifier,
            parameters
        )
    }
}
