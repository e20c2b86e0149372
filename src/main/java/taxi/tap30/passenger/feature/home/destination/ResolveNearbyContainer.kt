package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import nearby.container.NearbyContainer
import oo.a_2

/**
 * Looks up NearbyContainer from the default scope of callbacks each time it is invoked, passing
 * qualifier and parameters through.
 */
class ResolveNearbyContainer(

    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: (() -> Any)?

) : () -> NearbyContainer {

    override fun invoke(): NearbyContainer {
        return a_2.getDefaultScope(callbacks).get(
            clazz = NearbyContainer::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
