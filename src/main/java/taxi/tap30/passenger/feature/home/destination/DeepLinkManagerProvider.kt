/*
 * Looks up a DeepLinkManager in the component's Koin default scope on every invoke, passing the
 * optional qualifier and parameter lambda through unchanged so Koin decides which definition
 * applies.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import deeplink.DeepLinkManager
import org.koin.android.ext.android.getDefaultScope

internal class DeepLinkManagerProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<DeepLinkManager> {
    override fun invoke(): DeepLinkManager {
        return callbacks.getDefaultScope().get(DeepLinkManager::class, qualifier, parameters)
    }
}
