/*
 * Builds a factory that asks the component's Koin default scope for a NearbyEntranceController
 * each time it is invoked, with the stored qualifier and parameters. Nothing is cached here, so
 * reuse depends on the Koin definition.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import h50.NearbyEntranceController
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class NearbyEntranceControllerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> NearbyEntranceController {
    override fun invoke() =
        callbacks.getDefaultScope().get<NearbyEntranceController>(NearbyEntranceController::class, qualifier, parameters)
}
