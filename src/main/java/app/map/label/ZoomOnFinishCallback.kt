/*
 * Reports the map's current camera zoom to the given callback whether the camera animation
 * finishes or is cancelled.
 */
package app.map.label

import app.map3.AbstractMapController
import app.map3.CameraAnimationCallback

class ZoomOnFinishCallback(
    private val callback: Function1<Float, Unit>,
    private val map: AbstractMapController
) : CameraAnimationCallback {
    override fun onFinish() {
        callback.invoke(map.cameraPosition.zoom)
    }

    override fun onCancel() {
        callback.invoke(map.cameraPosition.zoom)
    }
}
