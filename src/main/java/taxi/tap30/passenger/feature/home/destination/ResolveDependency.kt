/*
 * Looks up AppConfigService in the Koin default scope of the given component each time it is
 * invoked, passing the optional qualifier and parameters through unchanged.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import app.remote.AppConfigService

class ResolveDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?
) : () -> AppConfigService {
    override fun invoke(): AppConfigService {
        return callbacks.getDefaultScope().get(AppConfigService::class, qualifier, parameters)
    }
}
