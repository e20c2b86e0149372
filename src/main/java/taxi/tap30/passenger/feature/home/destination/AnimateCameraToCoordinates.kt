/*
 * Animates the map camera over 500 ms to one fixed coordinate, choosing the zoom from a shared
 * flag. When the flag is false it zooms in to 17 with zero bottom padding; otherwise it zooms out
 * to 15.
 */
package taxi.tap30.passenger.feature.home.destination

import kotlin.jvm.internal.Ref
import app.map3.AbstractMapController
import app.map3.CameraUpdate
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

class AnimateCameraToCoordinates(

    private val zoomOutRef: Ref.BooleanRef,
    private val coordinates: Coordinates

) : Function1<AbstractMapController, Unit> {

    override fun invoke(applyOnMap: AbstractMapController) {
        val duration = 500

        if (!zoomOutRef.element) {
            applyOnMap.camera.animate(
                update = CameraUpdate.newLatLngZoom(
                    latLng = coordinates.toLatLng(),
                    zoom = 17f,
                    paddingBottom = 0F
                ),
                duration = duration
            )
        } else {
            // This branch passes no bottom padding, so newLatLngZoom uses its own default for it.
            applyOnMap.camera.animate(
                update = CameraUpdate.newLatLngZoom(
                    latLng = coordinates.toLatLng(),
                    zoom = 15f
                ),
                duration = duration
            )
        }
    }
}
