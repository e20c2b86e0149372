/*
 * Looks up PickupViewState in the component's Koin default scope each time it is invoked, using
 * the supplied qualifier.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import g50.PickupViewState
import org.koin.android.ext.android.getDefaultScope

internal class MapContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<*>?
) : Function0<PickupViewState> {
    override fun invoke(): PickupViewState {
        // The parameter lambda arrives as Function0<*> and is cast unchecked, so it must return a
        // ParametersHolder or the failure appears only when Koin calls it.
        return callbacks.getDefaultScope().get(
            PickupViewState::class,
            qualifier,
            parameters as Function0<org.koin.core.parameter.ParametersHolder>?
        )
    }
}
