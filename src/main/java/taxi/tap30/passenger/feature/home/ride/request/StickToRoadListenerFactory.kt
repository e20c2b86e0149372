/*
 * Resolves a StickToRoadListener from the Koin default scope of the given ComponentCallbacks, as a
 * no-argument function whose lookup waits until it is invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import app.nearby.core.StickToRoadListener
import org.koin.android.ext.android.getDefaultScope as getDefaultScope

class StickToRoadListenerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<StickToRoadListener> {
    override fun invoke(): StickToRoadListener {
        // Each call asks the scope again, passing the qualifier and parameters through unchanged,
        // null included.
        return callbacks.getDefaultScope().get(
            StickToRoadListener::class,
            qualifier,
            parameters
        )
    }
}
