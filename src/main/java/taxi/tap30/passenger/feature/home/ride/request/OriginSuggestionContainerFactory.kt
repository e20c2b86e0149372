package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer
import app.value.ValueProvider

/**
 * Resolves the origin suggestion map container from the default scope tied to these callbacks,
 * each time invoked.
 */
class OriginSuggestionContainerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<OriginSuggestionMapContainer> {
    override fun invoke(): OriginSuggestionMapContainer {
        // Qualifier and parameters are forwarded unchanged to the scope lookup.
        return getDefaultScope(callbacks).get(
            OriginSuggestionMapContainer::class,
            qualifier,
            parameters
        )
    }
}
