package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import api.models.DeepLinkNavigator

/**
 * Resolves DeepLinkNavigator from the callbacks' default scope on every invoke, using the stored
 * qualifier and parameters.
 */
internal class DestinationServiceProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: Function0<*>?
) : Function0<DeepLinkNavigator> {
    override fun invoke(): DeepLinkNavigator {
        return oo.a_2.getDefaultScope(callbacks).get(DeepLinkNavigator::class, qualifier, parameters)
    }
}
