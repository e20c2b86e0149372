/*
 * Adapts a GoogleMap to the app's CameraController. animate and move turn an app CameraUpdate into
 * a Google update through toCameraFactory, and they do nothing when that update is null. When an
 * animation does not return to the initial mode, animate switches all gestures off and gives the
 * map a CameraCallback, which restores zoom and scroll when the animation ends or is cancelled.
 * Zoom limits are passed straight to the map, and the camera position is read from it and
 * converted into the cartographer type.
 */
package app.gmap

import com.google.android.gms.maps.GoogleMap
import com.zalrerex.cartographer.CameraPosition
import app.map3.CameraAnimationCallback
import app.map3.CameraController
import app.map3.CameraUpdate

class GoogleCameraController(
    val googleMap: GoogleMap,
) : CameraController {

    /**
     * These run once when the map reports it has loaded, and the list is then cleared, so each
     * registered callback fires at most once.
     */
    private val mapLoadedCallbacks = mutableListOf<GoogleMap.OnMapLoadedCallback>()

    init {
        googleMap.setOnMapLoadedCallback {
            notifyMapLoaded()
        }
    }

    private fun notifyMapLoaded() {
        mapLoadedCallbacks.forEach { it.onMapLoaded() }
        mapLoadedCallbacks.clear()
    }

    override fun animate(
        update: CameraUpdate,
        durationMs: Int?,
        callback: CameraAnimationCallback?,
        returnToInitialMode: Boolean,
    ) {
        // Read before any gesture change, so the wrapping callback can put the zoom setting back
        // afterwards.
        val initialZoomGestures = googleMap.uiSettings.isZoomGesturesEnabled
        val animateUpdate = update.toCameraFactory()

        // remove user interactions
        val cancelableCallback = when (returnToInitialMode) {
            true -> callback
            false -> {
                // Gestures stay off until CameraCallback.onFinish or onCancel restores zoom and scroll.
                if (animateUpdate != null) googleMap.uiSettings.setAllGesturesEnabled(false)
                CameraCallback(
                    callback = callback,
                    controller = this,
                    zoomGesturesEnabled = initialZoomGestures
                )
            }
        }

        if (animateUpdate != null) {
            // A null duration leaves the animation length to the map's default.
            if (durationMs == null)
                googleMap.animateCamera(animateUpdate, cancelableCallback.toCancelableCallback())
            else
                googleMap.animateCamera(
                    animateUpdate,
                    durationMs,
                    cancelableCallback.toCancelableCallback()
                )
        }
    }

    /**
     * Built again from the map on every read, with the target converted into the cartographer
     * LatLng.
     */
    override val cameraPosition: CameraPosition
        get() = googleMap.cameraPosition
            .run {
                CameraPosition(
                    target = target.toLatLng(),
                    zoom = zoom,
                    tilt = tilt,
                    bearing = bearing,
                )
            }

    override val maxZoomLevel: Float
        get() = googleMap.maxZoomLevel

    override val minZoomLevel: Float
        get() = googleMap.minZoomLevel

    override fun move(update: CameraUpdate, callback: CameraAnimationCallback?) {
        val animateUpdate = update.toCameraFactory()

        if (animateUpdate != null)
            googleMap.moveCamera(animateUpdate)
    }

    override fun resetMinMaxZoomPreference() {
        googleMap.resetMinMaxZoomPreference()
    }

    override fun setMaxZoomPreference(maxZoomPreference: Float) {
        googleMap.setMaxZoomPreference(maxZoomPreference)
    }

    override fun setMinZoomPreference(minZoomPreference: Float) {
        googleMap.setMinZoomPreference(minZoomPreference)
    }

    private class CameraCallback(
        private val callback: CameraAnimationCallback?,
        private val controller: GoogleCameraController,
        private val zoomGesturesEnabled: Boolean,
    ) : CameraAnimationCallback {
        override fun onCancel() {
            callback?.onCancel()
            // Zoom and scroll are both set from the zoom state read before the animation started.
            controller.googleMap.uiSettings.apply { isZoomGesturesEnabled = zoomGesturesEnabled; isScrollGesturesEnabled = zoomGesturesEnabled }
        }

        override fun onFinish() {
            // restore user interactions
            callback?.onFinish()
            // This runs after the caller's onFinish, so that callback still sees gestures
            // disabled. Rotation and tilt stay off, as the map keeps them.
            controller.googleMap.uiSettings.apply { isZoomGesturesEnabled = zoomGesturesEnabled; isScrollGesturesEnabled = zoomGesturesEnabled }
        }
    }
}
