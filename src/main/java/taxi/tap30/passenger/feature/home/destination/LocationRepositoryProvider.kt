package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import deeplink.DeepLinkManager

/**
 * Resolves DeepLinkManager from the callbacks' default scope on every invoke, using the stored
 * qualifier and parameters.
 */
internal class LocationRepositoryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: Function0<*>?
) : Function0<DeepLinkManager> {
    override fun invoke(): DeepLinkManager {
        return oo.a_2.getDefaultScope(callbacks).get(DeepLinkManager::class, qualifier, parameters)
    }
}
