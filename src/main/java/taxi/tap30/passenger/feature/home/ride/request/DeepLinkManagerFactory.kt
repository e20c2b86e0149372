package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import deeplink.DeepLinkManager
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import app.value.ValueProvider

/**
 * Looks up the deep link manager in the default scope tied to these callbacks, only when invoked.
 */
class DeepLinkManagerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<DeepLinkManager> {
    override fun invoke(): DeepLinkManager {
        // Qualifier and parameters are forwarded as given, null included.
        return getDefaultScope(callbacks).get(
            DeepLinkManager::class,
            qualifier,
            parameters
        )
    }
}
