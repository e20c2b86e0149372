/*
 * Resolves a DeepLinkNavigator from the Koin default scope tied to the given ComponentCallbacks
 * each time it is called.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import api.models.DeepLinkNavigator
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ResolveDeepLinkNavigator(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> DeepLinkNavigator {

    override fun invoke(): DeepLinkNavigator {
        // The optional qualifier and parameters go to Koin as they are.
        return callbacks.getDefaultScope().get(qualifier, parameters)
    }
}
