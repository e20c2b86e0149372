/*
 * Moves each destination marker's label view to the screen point of that marker's coordinates,
 * using the given map controller's projection.
 */
package taxi.tap30.passenger.feature.home.destination

import app.map3.AbstractMapController
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

internal class LabelPositionUpdater(val screen: SelectDestinationScreen)  : (AbstractMapController) -> Unit{
    override fun invoke(controller: AbstractMapController) {
        screen.destinationMarkers.forEach { (coordinates, marker) ->
            val latLng =  coordinates.toLatLng()
            // The cast below throws ClassCastException if a marker's custom view is not a
            // MapLocationLabelView.
            val toScreenLocation = controller.projectionHandler.toScreenLocation(latLng)
            (marker.customView as MapLocationLabelView).updatePosition(toScreenLocation)
        }
    }
}
