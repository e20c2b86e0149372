/*
 * Looks up AppConfigService in the default Koin scope of the component on each call, forwarding
 * the nullable qualifier and parameters. A missing definition surfaces as Koin's exception.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope
import app.remote.AppConfigService

class ResolveAppConfigService(

    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?

) : () -> AppConfigService {

    override fun invoke(): AppConfigService {
        return callbacks.getDefaultScope().get(
            clazz = AppConfigService::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }
}
