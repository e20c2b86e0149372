package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import h50.NearbyEntranceController
import org.koin.android.ext.android.getDefaultScope

/**
 * Looks up NearbyEntranceController in the callbacks' default scope each time it is invoked,
 * passing a possibly null qualifier and parameters.
 */
internal class NearbyEntranceControllerProvider(private val callbacks: ComponentCallbacks, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?) : Function0<NearbyEntranceController> {
    override fun invoke(): NearbyEntranceController {
        return callbacks.getDefaultScope().get(NearbyEntranceController::class, qualifier, parameters)
    }
}
