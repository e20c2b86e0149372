package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import pickup.PickupViewState
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import app.value.ValueProvider

/**
 * Fetches the pickup view state from the default scope on each invocation, not at construction.
 */
class PickupViewStateFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<PickupViewState> {
    override fun invoke(): PickupViewState {
        // Qualifier and parameters pass through to the lookup untouched.
        return getDefaultScope(callbacks).get(
            PickupViewState::class,
            qualifier,
            parameters
        )
    }
}
