package taxi.tap30.passenger.feature.home.destination

import android.content.ComponentCallbacks
import ui.rules.getDefaultScope
import taxi.tap30.passenger.ride.request.map.container.FavoriteMarkerMapContainer
import app.value.ValueProvider

/**
 * Same lookup pattern for FavoriteMarkerMapContainer; each call asks the default scope again, with
 * qualifier and parameters passed through as given.
 */
class ResolveFavoriteMarkerContainer(
    private val callbacks: ComponentCallbacks,
    private val qualifier: ValueProvider?,
    private val parameters: (() -> Any)?
) : () -> FavoriteMarkerMapContainer {
    override fun invoke(): FavoriteMarkerMapContainer {
        return callbacks.getDefaultScope().get(FavoriteMarkerMapContainer::class, qualifier, parameters)
    }
}
