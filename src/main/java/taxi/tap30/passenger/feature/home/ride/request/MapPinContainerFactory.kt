package taxi.tap30.passenger.feature.home.ride.request

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getDefaultScope as getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.MapPinContainer
import app.value.ValueProvider

/**
 * Resolves the pin container lazily from the default scope of these callbacks; each call does a
 * fresh lookup.
 */
class MapPinContainerFactory(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: Function0<Any?>?
) : Function0<MapPinContainer> {
    override fun invoke(): MapPinContainer {
        // A null qualifier or null parameters are passed on unchanged to the scope lookup.
        return getDefaultScope(callbacks).get(
            MapPinContainer::class,
            qualifier,
            parameters
        )
    }
}
