/*
 * Describes one camera change as a serializable set of optional fields, where null means the field
 * is not part of the change; the companion factories fill only the fields each kind of change
 * needs.
 */
package app.map3

import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import java.io.Serializable

data class CameraUpdate(
    val latLng: LatLng? = null,
    val zoom: Float? = null,
    val bounds: LatLngBounds? = null,
    val padding: Padding? = null,
    val scrollByX: Float? = null,
    val scrollByY: Float? = null,
    val tilt: Float? = null,
    val bearing: Float? = null,
) : Serializable {

    companion object {
        fun newLatLng(latLng: LatLng, tilt: Float? = null, bearing: Float? = null) =
            CameraUpdate(latLng = latLng, tilt = tilt, bearing = bearing)

        fun newLatLngZoom(
            latLng: LatLng,
            zoom: Float,
            tilt: Float? = null,
            bearing: Float? = null,
        ) =
            CameraUpdate(latLng = latLng, zoom = zoom, tilt = tilt, bearing = bearing)

        /**
         * A bounds update carries no target point or zoom, and padding stays null unless given.
         */
        fun newLatLngBounds(
            bounds: LatLngBounds,
            padding: Padding? = null
        ) =
            CameraUpdate(bounds = bounds, padding = padding)

        /**
         * Scroll and tilt updates leave every other field null, including the position.
         */
        fun scrollBy(x: Float, y: Float) = CameraUpdate(scrollByX = x, scrollByY = y)
        fun newTilt(tilt: Float) = CameraUpdate(tilt = tilt)
    }
}
