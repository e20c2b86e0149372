package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import g50.PickupViewState

/**
 * Resolves PickupViewState from the callbacks' default scope on every invoke, using the stored
 * qualifier and parameters.
 */
internal class MapContainerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: Function0<*>?
) : Function0<PickupViewState> {
    override fun invoke(): PickupViewState {
        return oo.a_2.getDefaultScope(callbacks).get(PickupViewState::class, qualifier, parameters)
    }
}
