/*
 * Resolves a DeepLinkManager from the Koin default scope of the held ComponentCallbacks, offered
 * as a no-argument function that defers the lookup until called.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import deeplink.DeepLinkManager
import org.koin.android.ext.android.getDefaultScope as getDefaultScope

class DeepLinkManagerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<DeepLinkManager> {
    override fun invoke(): DeepLinkManager {
        // Every call repeats the lookup, using the stored qualifier and parameters as they are.
        return callbacks.getDefaultScope().get(
            DeepLinkManager::class,
            qualifier,
            parameters
        )
    }
}
