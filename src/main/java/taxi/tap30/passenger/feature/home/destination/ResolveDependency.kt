package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import ui.rules.getDefaultScope
import app.remote.AppConfigService
import app.value.ValueProvider

/**
 * Lazily resolves AppConfigService from the component's default scope; qualifier and parameters
 * pass through unchanged and may be null.
 */
class ResolveDependency(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: (() -> Any)?
) : () -> AppConfigService {
    override fun invoke(): AppConfigService {
        return callbacks.getDefaultScope().get(AppConfigService::class, qualifier, parameters)
    }
}
