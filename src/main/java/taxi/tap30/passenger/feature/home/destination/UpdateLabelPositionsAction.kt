/*
 * Map action that moves every label view held by the screen to match the map, using the
 * controller's projection to convert each label's coordinates into a screen point.
 */
package taxi.tap30.passenger.feature.home.destination

import app.map3.AbstractMapController
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

/**
 * Action to update positions of labeled locations on the map.
 */
class UpdateLabelPositionsAction(
    private val screen: SelectNewDestinationScreen
) : (AbstractMapController) -> Unit {
    override fun invoke(controller: AbstractMapController) {
        screen.labelHolders.forEach { (coordinates, holder) ->
            val screenLocation = controller.projectionHandler.toScreenLocation(
                coordinates.toLatLng()
            )
            (holder.customView as MapLocationLabelView).apply {
                // Every holder's custom view must be a MapLocationLabelView, because the cast
                // throws ClassCastException for any other view type.
                updatePosition(screenLocation)
            }
        }
    }
}
