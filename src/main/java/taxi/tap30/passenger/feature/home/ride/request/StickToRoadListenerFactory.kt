package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import app.nearby.core.StickToRoadListener
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import app.value.ValueProvider

/**
 * Resolves the stick-to-road listener from the default scope of these callbacks each time it is
 * invoked.
 */
class StickToRoadListenerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<StickToRoadListener> {
    override fun invoke(): StickToRoadListener {
        // A null qualifier or null parameters are passed through unchanged.
        return getDefaultScope(callbacks).get(
            StickToRoadListener::class,
            qualifier,
            parameters
        )
    }
}
