/*
 * Resolves a StickToRoadListener from the component's Koin default scope whenever invoked, handing
 * the nullable qualifier and parameter lambda to Koin so a specific definition can be selected.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import app.nearby.core.StickToRoadListener
import org.koin.android.ext.android.getDefaultScope

internal class StickToRoadListenerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<StickToRoadListener> {

    override fun invoke(): StickToRoadListener {
        return callbacks.getDefaultScope().get(StickToRoadListener::class, qualifier, parameters)
    }
}
