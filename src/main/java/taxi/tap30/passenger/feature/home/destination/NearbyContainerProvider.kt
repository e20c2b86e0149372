package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import nearby.container.NearbyContainer

/**
 * Resolves NearbyContainer from the callbacks' default scope on every invoke, using the stored
 * qualifier and parameters.
 */
internal class NearbyContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: Function0<*>?
) : Function0<NearbyContainer> {
    override fun invoke(): NearbyContainer {
        return oo.a_2.getDefaultScope(callbacks).get(NearbyContainer::class, qualifier, parameters)
    }
}
