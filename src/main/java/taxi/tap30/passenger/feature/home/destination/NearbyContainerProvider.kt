/*
 * Resolves a NearbyContainer from the Koin default scope of the given component whenever invoked,
 * passing along the nullable qualifier and parameter lambda without changing them.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getDefaultScope

internal class NearbyContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<NearbyContainer> {
    override fun invoke(): NearbyContainer {
        return callbacks.getDefaultScope().get(NearbyContainer::class, qualifier, parameters)
    }
}
