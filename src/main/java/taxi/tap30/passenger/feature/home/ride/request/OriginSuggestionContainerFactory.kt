/*
 * Resolves an OriginSuggestionMapContainer from the Koin default scope of the given
 * ComponentCallbacks. As a no-argument function, it performs the lookup only when invoked.
 */
package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer

class OriginSuggestionContainerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?,
    private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?
) : Function0<OriginSuggestionMapContainer> {
    override fun invoke(): OriginSuggestionMapContainer {
        // Each call repeats the request; the qualifier chooses among definitions and the parameter
        // supplier feeds the chosen one.
        return callbacks.getDefaultScope().get(
            OriginSuggestionMapContainer::class,
            qualifier,
            parameters
        )
    }
}
