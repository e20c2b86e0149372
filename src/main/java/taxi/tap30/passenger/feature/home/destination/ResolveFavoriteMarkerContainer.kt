/*
 * Resolves FavoriteMarkerMapContainer lazily from the component's default Koin scope, repeating
 * the lookup on each invoke. Whether a shared or a fresh instance comes back depends on its Koin
 * definition.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer

class ResolveFavoriteMarkerContainer(

    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?

) : () -> FavoriteMarkerMapContainer {

    override fun invoke(): FavoriteMarkerMapContainer {
        return callbacks.getDefaultScope().get(
            clazz = FavoriteMarkerMapContainer::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
