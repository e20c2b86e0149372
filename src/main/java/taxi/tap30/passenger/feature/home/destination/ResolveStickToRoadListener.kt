/*
 * Resolves StickToRoadListener on demand from the component's default Koin scope, forwarding the
 * optional qualifier and parameters. Every invocation repeats the lookup rather than caching a
 * result.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import app.nearby.core.StickToRoadListener
import org.koin.android.ext.android.getDefaultScope

class ResolveStickToRoadListener(

    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?

) : () -> StickToRoadListener {

    override fun invoke(): StickToRoadListener {
        return callbacks.getDefaultScope().get(
            clazz = StickToRoadListener::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
