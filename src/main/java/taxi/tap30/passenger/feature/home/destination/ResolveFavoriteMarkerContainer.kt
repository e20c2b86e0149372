package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import oo.a_2
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer

/**
 * Resolves FavoriteMarkerMapContainer from the default scope tied to callbacks; each invoke
 * repeats the lookup with the given nullable qualifier and parameters.
 */
class ResolveFavoriteMarkerContainer(

    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: (() -> Any)?

) : () -> FavoriteMarkerMapContainer {

    override fun invoke(): FavoriteMarkerMapContainer {
        return a_2.getDefaultScope(callbacks).get(
            clazz = FavoriteMarkerMapContainer::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
