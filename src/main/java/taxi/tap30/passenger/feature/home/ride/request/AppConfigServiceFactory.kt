package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import app.remote.AppConfigService
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import app.value.ValueProvider

/**
 * Gets the app config service from the default scope of these callbacks only when invoked.
 */
class AppConfigServiceFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<AppConfigService> {
    override fun invoke(): AppConfigService {
        // Qualifier and parameters are forwarded unchanged, null included.
        return getDefaultScope(callbacks).get(
            AppConfigService::class,
            qualifier,
            parameters
        )
    }
}
