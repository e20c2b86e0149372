/*
 * Declares what a map implementation provides: zoom limits, the current camera position, and
 * applying a CameraUpdate at once with move or over time with animate, each with an optional
 * completion callback.
 */
package app.map3

import com.zalrerex.cartographer.CameraPosition

interface CameraController {

    val minZoomLevel: Float
    val maxZoomLevel: Float
    val cameraPosition: CameraPosition

    fun setMinZoomPreference(minZoomPreference: Float)

    fun setMaxZoomPreference(maxZoomPreference: Float)

    fun resetMinMaxZoomPreference()

    fun move(cameraUpdate: CameraUpdate, callback: CameraAnimationCallback? = null)

    fun animate(
        cameraUpdate: CameraUpdate,
        durationMs: Int? = null,
        callback: CameraAnimationCallback? = null,
        interpolate: Boolean = true,
    )
}
