package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import deeplink.DeepLinkManager
import oo.a_2

/**
 * Lazily fetches DeepLinkManager from the component's default scope on each call; qualifier and
 * parameters may be null.
 */
class ResolveDeepLinkManager(

    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: (() -> Any)?

) : () -> DeepLinkManager {

    override fun invoke(): DeepLinkManager {
        return a_2.getDefaultScope(callbacks).get(
            clazz = DeepLinkManager::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
