/*
 * Adapts a Mapbox map to the app's camera controller interface, translating zoom between the two
 * scales, where app zoom is always one above Mapbox zoom. Each camera update is first resolved by
 * toCameraMove into one of two move kinds, then handed to animateCamera or moveCamera, with any
 * scroll offset applied afterwards. A non-instant animation turns gestures off and wraps the
 * callback so they are turned back on when it finishes or is cancelled. The controller-level
 * padding is shared state that is combined into every update's own padding.
 */
package app.mapbox

import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate
import app.map3.Padding
import app.map3.CameraController as MapCameraController
import com.mapbox.mapboxsdk.camera.CameraPosition
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.camera.CameraUpdate as MapboxCameraUpdate
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style

class CameraController(mapBoxMap: MapboxMap, style: Style) :
    MapCameraController {

    private val map = mapBoxMap
    /**
     * Combined with each update's own padding inside toCameraMove, so setting it affects every
     * later move and animation that uses bounds.
     */
    internal var padding: Padding? = null
    /**
     * Captured once at construction on the app scale, so a reset brings back the limits the map
     * had then, even after later preference changes.
     */
    private val defaultMaxZoom = mapBoxMap.maxZoomLevel.toFloat().toTapZoom().toDouble()
    private val defaultMinZoom = mapBoxMap.minZoomLevel.toFloat().toTapZoom().toDouble()

    /**
     * Zoom is shifted by one onto the app scale, so a Mapbox zoom of 12.0 reads as 13.0.
     */
    override val cameraPosition: com.zalrerex.cartographer.CameraPosition
        get() {
            return with(map.cameraPosition) {
                com.zalrerex.cartographer.CameraPosition(
                    target.toLatLng(),
                    zoom.toFloat().toTapZoom(),
                    tilt.toFloat(),
                    bearing.toFloat()
                )
            }
        }

    override val maxZoomLevel: Float get() = map.maxZoomLevel.toFloat().toTapZoom()
    override val minZoomLevel: Float get() = map.minZoomLevel.toFloat().toTapZoom()


    override fun animate(
        cameraUpdate: CameraUpdate,
        duration: Int?,
        callback: CameraAnimationCallback?,
        instant: Boolean
    ) {
        // Saved before gestures are turned off. Only the zoom-gesture flag is read, and that one
        // value is later applied to all gestures.
        val previousGestureState = map.uiSettings.isZoomGesturesEnabled
        var mCallback: CameraAnimationCallback? = callback
        if (!instant) {
            // disable gestures to prevent user interaction
            map.uiSettings.setAllGesturesEnabled(false)
            // The wrapper re-enables gestures in onFinish and onCancel after forwarding to the
            // wrapped callback.
            mCallback = GestureRestoringCallback(callback, this, previousGestureState)
        }
        val cameraMove = cameraUpdate.toCameraMove()
        if (cameraMove != null) {
            runAnimation(cameraMove, duration, mCallback)
        } else if (!instant) {
            map.uiSettings.setAllGesturesEnabled(previousGestureState)
        }
        // The scroll runs after the move or animation is started and whether or not a move
        // existed; a missing axis scrolls by 0.
        if (cameraUpdate.scrollByX != null || cameraUpdate.scrollByY != null) {
            map.scrollBy(cameraUpdate.scrollByX ?: 0f, cameraUpdate.scrollByY ?: 0f)
        }
    }

    private fun runAnimation(
        cameraMove: CameraMove,
        duration: Int?,
        callback: CameraAnimationCallback?
    ) {
        when (cameraMove) {
            is CameraMove.CameraPositionMove -> {
                if (duration != null) {
                    // The lambda ignores the map it receives and returns the position already
                    // computed from bounds.
                    map.animateCamera({
                        resolveAnimatePosition(cameraMove, it)
                    }, duration, callback.toCancelableCallback())
                } else {
                    map.animateCamera({
                        resolveAnimatePositionNoDuration(cameraMove, it)
                    }, callback.toCancelableCallback())
                }
            }
            is CameraMove.CameraUpdateMove -> {
                if (duration != null) {
                    map.animateCamera(cameraMove.cameraPosition, duration, callback.toCancelableCallback())
                } else {
                    map.animateCamera(cameraMove.cameraPosition, callback.toCancelableCallback())
                }
            }
        }
    }

    private fun resolveAnimatePosition(
        cameraMove: CameraMove,
        mapboxMap: MapboxMap
    ): CameraPosition? {
        return (cameraMove as CameraMove.CameraPositionMove).cameraPosition
    }

    private fun resolveAnimatePositionNoDuration(
        cameraMove: CameraMove,
        mapboxMap: MapboxMap
    ): CameraPosition? {
        return (cameraMove as CameraMove.CameraPositionMove).cameraPosition
    }

    /**
     * Jumps without touching gesture settings; the scroll handling is the same as in animate.
     */
    override fun move(cameraUpdate: CameraUpdate, callback: CameraAnimationCallback?) {
        cameraUpdate.toCameraMove()?.let { cameraMove -> runMove(cameraMove, callback) }

        if (cameraUpdate.scrollByX != null || cameraUpdate.scrollByY != null) {
            map.scrollBy(cameraUpdate.scrollByX ?: 0f, cameraUpdate.scrollByY ?: 0f)
        }
    }

    private fun runMove(cameraMove: CameraMove, callback: CameraAnimationCallback?) {
        when (cameraMove) {
            is CameraMove.CameraPositionMove -> {
                map.moveCamera({
                    resolveMovePosition(cameraMove, it)
                }, callback.toCancelableCallback())
            }
            is CameraMove.CameraUpdateMove -> {
                map.moveCamera(cameraMove.cameraPosition, callback.toCancelableCallback())
            }
        }
    }

    private fun resolveMovePosition(
        cameraMove: CameraMove,
        mapboxMap: MapboxMap
    ):
            CameraPosition? {
        return (cameraMove as CameraMove.CameraPositionMove).cameraPosition
    }

    /**
     * Bounds take priority over zoom, latLng and tilt. If Mapbox returns no camera for the bounds,
     * the result is null and no move happens. For an update that has only zoom 5, the builder gets
     * zoom 4.0, and target and tilt are not set by this code.
     */
    private fun CameraUpdate.toCameraMove(): CameraMove? {
        val padding = this.padding + this@CameraController.padding
        return if (bounds != null) {
            val cameraPosition =
                map.getCameraForLatLngBounds(bounds!!.toLatLngBounds(), padding.toIntArray())
            cameraPosition?.let { CameraMove.CameraPositionMove(it) }
        } else if (this.zoom != null || this.latLng != null || this.tilt != null) {
            val builder = CameraPosition.Builder()
            this.latLng?.let { builder.target(it.toLatLng()) }
            this.zoom?.let { builder.zoom(it.toMapboxZoom().toDouble()) }
            this.tilt?.let { builder.tilt(it.toDouble()) }
            CameraMove.CameraUpdateMove(CameraUpdateFactory.newCameraPosition(builder.build()))
        } else null
    }

    override fun setMaxZoomPreference(zoom: Float) {
        // Converted down to the Mapbox scale, so an app zoom of 15 becomes a Mapbox preference of
        // 14.
        map.setMaxZoomPreference(zoom.toMapboxZoom().toDouble())
    }

    override fun setMinZoomPreference(zoom: Float) {
        map.setMinZoomPreference(zoom.toMapboxZoom().toDouble())
    }

    override fun resetMinMaxZoomPreference() {
        // Goes through the public setters, which subtract one again, so the stored app-scale
        // defaults end up as the original Mapbox values.
        setMinZoomPreference(defaultMinZoom.toFloat())
        setMaxZoomPreference(defaultMaxZoom.toFloat())
    }

    /**
     * toMapboxZoom is its exact inverse, so a value converted both ways comes back unchanged.
     */
    private fun Float.toTapZoom(): Float = this + 1

    private fun Float.toMapboxZoom(): Float = this - 1

    /**
     * CameraPositionMove carries a position computed from bounds, and CameraUpdateMove carries a
     * factory-built update.
     */
    internal sealed class CameraMove {
        data class CameraUpdateMove(val cameraPosition: MapboxCameraUpdate) : CameraMove() {
            override fun toString(): String = "CameraUpdate(cameraPosition=$cameraPosition)"
        }

        data class CameraPositionMove(val cameraPosition: CameraPosition) : CameraMove() {
            override fun toString(): String = "CameraPosition(cameraPosition=$cameraPosition)"
        }
    }

    /**
     * Forwards to the wrapped callback first, which may be null, then restores gestures on both
     * finish and cancel.
     */
    private class GestureRestoringCallback(
        private val callback: CameraAnimationCallback?,
        private val controller: CameraController,
        private val gesturesEnabled: Boolean
    ) : CameraAnimationCallback {
        override fun onCancel() {
            callback?.onCancel()
            controller.map.uiSettings.setAllGesturesEnabled(gesturesEnabled)
        }

        override fun onFinish() {
            callback?.onFinish()
            controller.map.uiSettings.setAllGesturesEnabled(gesturesEnabled)
        }
    }
}
