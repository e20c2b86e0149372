/*
 * Resolves a BrateNorNavigator from the Koin default scope of the supplied ComponentCallbacks,
 * wrapped as a no-argument function so the lookup happens only when invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import app.passenger.BrateNorNavigator
import org.koin.android.ext.android.getDefaultScope as getDefaultScope

class BrateNorNavigatorFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<BrateNorNavigator> {
    override fun invoke(): BrateNorNavigator {
        // Each invocation asks the scope again; whether the same instance comes back depends on
        // the Koin definition.
        return callbacks.getDefaultScope().get(
            BrateNorNavigator::class,
            qualifier,
            parameters
        )
    }
}
