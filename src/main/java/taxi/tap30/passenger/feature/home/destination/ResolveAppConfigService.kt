package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import oo.a_2
import app.remote.AppConfigService

class ResolveAppConfigService(

    private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?,
    private val parameters: (() -> Any)?

) : () -> AppConfigService {

    /**
     * Each call performs a fresh lookup of AppConfigService in the default scope of callbacks,
     * forwarding qualifier and parameters.
     */
    override fun invoke(): AppConfigService {
        return a_2.getDefaultScope(callbacks).get(
            clazz = AppConfigService::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
