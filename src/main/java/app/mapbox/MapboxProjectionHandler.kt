/*
 * Converts between the app's LatLng and pixel Points on a Mapbox map. toScreenLocation and
 * fromScreenLocation each convert one point through Mapbox's own projection. fastToScreenLocation
 * builds one perspective matrix that maps the four corners of the visible region onto the screen
 * rectangle, then pushes the whole coordinate list through it in one call. The matrix works in
 * longitude and Mercator y. fastToScreenLocation returns null when the matrix cannot be set up.
 */
package app.mapbox

import android.graphics.Point
import android.graphics.PointF
import app.map3.ProjectionHandler
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.zalrerex.cartographer.LatLng
import kotlin.math.PI
import kotlin.math.ln
import com.mapbox.mapboxsdk.geometry.LatLng as MapboxLatLng

class MapboxProjectionHandler(
    private val mapboxMap: MapboxMap,
    style: Style
) : ProjectionHandler {
    // Mercator y for a latitude given in degrees.
    private fun mercatorY(lat: Double): Float =
        ln(Math.tan((lat / 360 + 0.25) * PI)).toFloat()

    // Fits the visible region's corners (longitude, Mercator y) onto the screen
    // rectangle and maps the given coordinates through that transform.
    private fun toPixelCoordinates(
        mapboxMap: MapboxMap,
        latLngs: List<MapboxLatLng>,
        mapHeight: Int,
        mapWidth: Int
    ): FloatArray? {
        val visibleRegion = mapboxMap.projection.visibleRegion

        val mapMatrix = android.graphics.Matrix()

        // The corner order must match dst point for point: far-left to the top-left, far-right to
        // the top-right, near-right to the bottom-right and near-left to the bottom-left.
        val src = floatArrayOf(
            visibleRegion.farLeft.longitude.toFloat(),
            mercatorY(visibleRegion.farLeft.latitude),
            visibleRegion.farRight.longitude.toFloat(),
            mercatorY(visibleRegion.farRight.latitude),
            visibleRegion.nearRight.longitude.toFloat(),
            mercatorY(visibleRegion.nearRight.latitude),
            visibleRegion.nearLeft.longitude.toFloat(),
            mercatorY(visibleRegion.nearLeft.latitude)
        )

        val dst = floatArrayOf(
            0f,
            0f,
            mapWidth.toFloat(),
            0f,
            mapWidth.toFloat(),
            mapHeight.toFloat(),
            0f,
            mapHeight.toFloat()
        )

        // With four point pairs setPolyToPoly solves a full perspective transform, and it returns
        // false when the corners do not allow one.
        val matrixChanged = mapMatrix.setPolyToPoly(src, 0, dst, 0, 4)
        if (!matrixChanged)
            return null

        // Packed as x, y pairs, as mapPoints expects, so coordinate i sits at indices 2i and 2i+1.
        val points = FloatArray(latLngs.size * 2)
        for (i in latLngs.indices) {
            val k = i * 2
            val point = latLngs[i]
            points[k] = point.longitude.toFloat()
            points[k + 1] = mercatorY(point.latitude)
        }

        // Transforms the array in place, so it now holds pixel x, y pairs.
        mapMatrix.mapPoints(points)

        return points
    }

    override fun fastToScreenLocation(
        coordinates: List<LatLng>,
        mapHeight: Int,
        mapWidth: Int
    ): Array<Point>? {
        val transformed = coordinates.map { MapboxLatLng(it.latitude, it.longitude) }
        val screenCoordinates = toPixelCoordinates(mapboxMap, transformed, mapHeight, mapWidth)
            ?: return null

        val points = Array(coordinates.size) { Point(0, 0) }
        for (i in 0 until coordinates.size) {
            val k = i * 2
            // toInt cuts off toward zero, so 12.9 becomes 12 and -0.7 becomes 0.
            points[i].set(screenCoordinates[k].toInt(), screenCoordinates[k + 1].toInt())
        }

        return points
    }

    override fun fromScreenLocation(point: Point): LatLng {

        val latLng = mapboxMap.projection.fromScreenLocation(
            PointF(point.x.toFloat(), point.y.toFloat())
        )

        return LatLng(latLng.latitude, latLng.longitude)
    }

    override fun toScreenLocation(
        coordinate: LatLng
    ): Point {
        val langLng = MapboxLatLng(coordinate.latitude, coordinate.longitude)
        val point = mapboxMap.projection.toScreenLocation(langLng)
        // Same truncation as the fast path, so the two methods round a point in the same way.
        return Point(point.x.toInt(), point.y.toInt())
    }
}
