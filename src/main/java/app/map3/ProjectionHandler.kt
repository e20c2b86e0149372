package app.map3

import android.graphics.Point
import com.zalrerex.cartographer.LatLng

/** Converts between map coordinates and screen pixels for the current camera. */
interface ProjectionHandler {
    /**
     * Projects many coordinates at once for a map of the given size; null when the visible region
     * gives no usable transform.
     */
    fun fastToScreenLocation(coordinates: List<LatLng>, mapHeight: Int, mapWidth: Int): Array<Point>?

    fun fromScreenLocation(point: Point): LatLng

    fun toScreenLocation(coordinate: LatLng): Point
}
