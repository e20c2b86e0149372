/*
 * Resolves NearbyContainer from the default Koin scope of the given component every time it is
 * invoked. The qualifier and parameters are forwarded unchanged, and a missing definition makes
 * Koin throw.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getDefaultScope

class ResolveNearbyContainer(

    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?

) : () -> NearbyContainer {

    override fun invoke(): NearbyContainer {
        return callbacks.getDefaultScope().get(
            clazz = NearbyContainer::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
