package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import app.nearby.core.StickToRoadListener
import oo.a_2

/**
 * Resolves StickToRoadListener from the default scope of callbacks on every invoke; null qualifier
 * or parameters are forwarded unchanged.
 */
class ResolveStickToRoadListener(

    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: (() -> Any)?

) : () -> StickToRoadListener {

    override fun invoke(): StickToRoadListener {
        return a_2.getDefaultScope(callbacks).get(
            clazz = StickToRoadListener::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
