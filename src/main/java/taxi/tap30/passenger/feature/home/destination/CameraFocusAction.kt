/*
 * Map action that animates the camera over 500 ms to a center that was already computed, with the
 * zoom chosen by a shared boolean flag. The flag is held by reference, so its value is read when
 * the action runs, not when the action is built.
 */
package taxi.tap30.passenger.feature.home.destination

import kotlin.jvm.internal.Ref
import app.map3.AbstractMapController
import app.map3.CameraUpdate as CameraUpdateFactory
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Action to move the camera to the given center.
 * When animating, the camera only moves if there are no entrances.
 */
class CameraFocusAction(
    private val shouldCameraAnimate: Ref.BooleanRef,
    private val cameraCenter: Coordinates,
    private val screen: SelectNewDestinationScreen
) : (AbstractMapController) -> Unit {
    override fun invoke(controller: AbstractMapController) {
        // With the flag false, the camera always moves to zoom 17, with 0f passed as the third
        // argument.
        if (!shouldCameraAnimate.element) {
            controller.camera.animate(
                CameraUpdateFactory.newLatLngZoom(
                    cameraCenter.toLatLng(),
                    17f,
                    0f
                ),
                500
            )
        } else if (screen.entrancesViewModel.entrancesFlow.value.isNullOrEmpty()) {
            // With the flag true, the camera moves at zoom 15, but only while the entrances flow
            // holds null or an empty list; otherwise nothing happens.
            controller.camera.animate(
                CameraUpdateFactory.newLatLngZoom(
                    cameraCenter.toLatLng(),
                    15f
                ),
                500
            )
        }
    }
}
