/*
 * Builds a factory that resolves a NearbyContainer from the given component's Koin default scope
 * on every call, using the stored qualifier and parameters. Null means none is given.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import nearby.container.NearbyContainer
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class NearbyContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NearbyContainer {
    override fun invoke() =
        callbacks.getDefaultScope().get<NearbyContainer>(NearbyContainer::class, qualifier, parameters)
}
