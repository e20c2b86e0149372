package taxi.tap30.passenger.feature.home.destination

import android.graphics.Point
import app.common.DestinationConfig
import kotlin.jvm.internal.Ref
import taxi.tap30.passenger.domain.entity.toLatLng

/**
 * Moves the map camera to the camera center given in the screen params.
 */
class CameraCenterUpdater(
    private val screen: SelectNewDestinationScreen
) {
    /**
     * Moves the camera to the params' camera center, shifted up when it should animate.
     */
    suspend fun update() {
        val shouldCameraAnimate = Ref.BooleanRef()
        // Throws if the screen params are null; only a missing camera center is handled, by
        // returning before the map is touched.
        val cameraCenterCoordinates = screen.showsNoInternetDialog.params!!.cameraCenter?.toLatLng()
        shouldCameraAnimate.element = screen.showsNoInternetDialog.params!!.shouldCameraCenterAnimate

        if (cameraCenterCoordinates == null) return

        // The center is shifted in screen pixels and not in degrees, so the offset looks the same
        // at every zoom level.
        val pointF = screen.mapState.coordinatesToScreen(cameraCenterCoordinates)
        // Screen y grows downward, so subtracting the distance places the focus point above the
        // center; at y 800 with a distance of 100 it becomes 700.
        val cameraFocusPoint = if (shouldCameraAnimate.element) {
            Point(
                pointF.x,
                pointF.y - DestinationConfig.destinationDiffDistance
            )
        } else {
            pointF
        }
        
        val cameraCenter = screen.mapState.screenLocationToCoordinates(cameraFocusPoint)
        screen.mapState.applyOnMap(
            CameraFocusAction(shouldCameraAnimate, cameraCenter, screen)
        )
    }
}
