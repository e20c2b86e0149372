package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import app.nearby.core.StickToRoadListener

/**
 * Resolves StickToRoadListener from the callbacks' default scope on every invoke, passing a
 * possibly null qualifier and parameters.
 */
internal class RideRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: Function0<*>?
) : Function0<StickToRoadListener> {

    override fun invoke(): StickToRoadListener {
        return oo.a_2.getDefaultScope(callbacks).get(StickToRoadListener::class, qualifier, parameters)
    }
}
