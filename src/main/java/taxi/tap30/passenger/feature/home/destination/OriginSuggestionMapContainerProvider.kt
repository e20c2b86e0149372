package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import taxi.tap30.passenger.ride.request.map.container.OriginSuggestionMapContainer

internal class OriginSuggestionMapContainerProvider(private val callbacks: ComponentCallbacks,
    private val qualifier: hp.a_2?, private val parameters: Function0<*>?) : Function0<OriginSuggestionMapContainer> {
    /**
     * Returns OriginSuggestionMapContainer from the callbacks' default scope; the qualifier and
     * parameters may be null and pass through unchanged.
     */
    override fun invoke(): OriginSuggestionMapContainer = oo.a_2.getDefaultScope(callbacks)
        .get(OriginSuggestionMapContainer::class, qualifier, parameters)
}
