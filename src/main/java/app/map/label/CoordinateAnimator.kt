package app.map.label

import app.map3.AbstractMapController
import app.map3.CameraAnimationCallback
import app.map4.MapController
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class CoordinateAnimator(
    private val coordinate: Coordinates,
    private val zoom: Float?,
    private val callback: CameraAnimationCallback?
) : Function2<MapController, AbstractMapController, Unit> {

    /**
     * Animates the map camera to the stored coordinate using the provided zoom and callback.
     *
     * @return Unit This function does not return a value.
     */
    override fun invoke(deferred: MapController, map: AbstractMapController) {
        // Uses the deferred controller, not map; a null zoom is passed on to animateTo unchanged.
        deferred.animateTo(coordinate.toLatLng(), zoom, callback, true)
    }
}
