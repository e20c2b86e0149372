/*
 * Resolves a StickToRoadListener from the Koin default scope bound to the given ComponentCallbacks
 * whenever it is invoked.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import app.nearby.core.StickToRoadListener
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResolveStickToRoadListener(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> StickToRoadListener {

    override fun invoke(): StickToRoadListener {
        // The optional qualifier and parameters are passed to Koin unchanged on each lookup.
        return callbacks.getDefaultScope().get(qualifier, parameters)
    }
}
