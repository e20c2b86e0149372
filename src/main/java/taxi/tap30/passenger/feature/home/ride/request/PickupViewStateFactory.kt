/*
 * Resolves a PickupViewState from the Koin default scope of the held ComponentCallbacks, offered
 * as a no-argument function that defers the lookup until called.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import pickup.PickupViewState
import org.koin.android.ext.android.getDefaultScope as getDefaultScope

class PickupViewStateFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<PickupViewState> {
    override fun invoke(): PickupViewState {
        // Every invocation looks the type up again, using the stored nullable qualifier and
        // parameters.
        return callbacks.getDefaultScope().get(
            PickupViewState::class,
            qualifier,
            parameters
        )
    }
}
