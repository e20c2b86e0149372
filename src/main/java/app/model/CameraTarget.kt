package app.model

import com.zalrerex.cartographer.LatLng

/**
 * Stores information about the camera destination.
 */
data class CameraTarget(val location: LatLng, val zoomLevel: Float)
