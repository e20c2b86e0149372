/*
 * On each invoke, looks up the DeepLinkNavigator in the Koin default scope of the given component,
 * forwarding the nullable qualifier and parameter lambda to Koin exactly as received.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import api.models.DeepLinkNavigator
import org.koin.android.ext.android.getDefaultScope

internal class DeepLinkNavigatorProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<DeepLinkNavigator> {
    override fun invoke(): DeepLinkNavigator {
        return callbacks.getDefaultScope().get(DeepLinkNavigator::class, qualifier, parameters)
    }
}
