/*
 * Looks up an OriginSuggestionMapContainer in the component's Koin default scope each time it is
 * invoked, forwarding the optional qualifier and parameter lambda so the caller can choose among
 * definitions.
 */
package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer
import org.koin.android.ext.android.getDefaultScope

internal class OriginSuggestionMapContainerProvider(private val callbacks: ComponentCallbacks,
    private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: Function0<org.koin.core.parameter.ParametersHolder>?) : Function0<OriginSuggestionMapContainer> {
    override fun invoke(): OriginSuggestionMapContainer = callbacks.getDefaultScope()
        .get(OriginSuggestionMapContainer::class, qualifier, parameters)
}
