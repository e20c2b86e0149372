/*
 * Resolves an AppConfigService from the Koin default scope of the given ComponentCallbacks. As a
 * no-argument function, it defers the lookup until it is invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import app.remote.AppConfigService
import org.koin.android.ext.android.getDefaultScope as getDefaultScope

class AppConfigServiceFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<AppConfigService> {
    override fun invoke(): AppConfigService {
        // The lookup runs again on each call, passing the qualifier and the parameters through as
        // given, null included.
        return callbacks.getDefaultScope().get(
            AppConfigService::class,
            qualifier,
            parameters
        )
    }
}
