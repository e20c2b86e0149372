/*
 * Resolves a FavoriteMarkerMapContainer from the Koin default scope of the given
 * ComponentCallbacks. As a no-argument function, it resolves nothing until it is invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer

class FavoriteMarkerContainerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<FavoriteMarkerMapContainer> {
    override fun invoke(): FavoriteMarkerMapContainer {
        // Each invocation requests the type again, passing the nullable qualifier and parameter
        // supplier through as given.
        return callbacks.getDefaultScope().get(
            FavoriteMarkerMapContainer::class,
            qualifier,
            parameters
        )
    }
}
