/*
 * Fetches DeepLinkManager from the component's default Koin scope whenever invoked, with the given
 * qualifier and parameters passed as they are. Koin throws when nothing matches.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import deeplink.DeepLinkManager
import org.koin.android.ext.android.getDefaultScope

class ResolveDeepLinkManager(

    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?

) : () -> DeepLinkManager {

    override fun invoke(): DeepLinkManager {
        return callbacks.getDefaultScope().get(
            clazz = DeepLinkManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
