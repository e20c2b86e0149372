/*
 * Looks up AppConfigService in the Koin default scope of the given ComponentCallbacks each time it
 * is invoked.
 */
package taxi.tap30.passenger.feature.home.origin

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.remote.AppConfigService

class ResolveAppConfigService(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AppConfigService {

    override fun invoke(): AppConfigService {
        // Both the qualifier and the parameters are optional and go straight to Koin.
        return callbacks.getDefaultScope().get(qualifier, parameters)
    }
}
