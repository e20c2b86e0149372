/*
 * Converts between geographic coordinates and screen pixels for a GoogleMap. Single points go
 * through the map's own projection. fastToScreenLocation instead builds one perspective matrix
 * from the four corners of the visible region and maps a whole list with it. It returns null when
 * no such matrix can be found.
 */
package app.gmap

import android.graphics.Matrix
import android.graphics.Point
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import app.map3.ProjectionHandler
import kotlin.math.ln
import kotlin.math.tan

class GoogleProjection(val googleMap: GoogleMap) : ProjectionHandler {
    /** Mercator projection of a latitude given in degrees. */
    private fun mercatorY(latitude: Double): Float {
        // (latitude/360 + 0.25)·π equals π/4 plus half the latitude in radians. So latitude 0
        // gives ln(tan(π/4)) = ln 1 = 0, and the value grows without bound as latitude nears ±90.
        return ln(tan((latitude / 360.0 + 0.25) * Math.PI)).toFloat()
    }

    private fun projectCoordinates(
        googleMap: GoogleMap,
        coordinates: List<LatLng>,
        viewHeight: Int,
        viewWidth: Int,
    ): FloatArray? {
        // When the camera is tilted, the visible region's corners need not form a rectangle, so a
        // four-point perspective mapping is used rather than a plain scale.
        val bounds = googleMap.projection.visibleRegion

        // Source points are longitude and Mercator y, in far-left, far-right, near-right,
        // near-left order. They pair with the view corners (0,0), (w,0), (w,h), (0,h).
        val matrix = Matrix()

        // "A" contains coordinates of rectangle points
        val rectPoints =
            floatArrayOf(
                bounds.farLeft.longitude.toFloat(),
                mercatorY(bounds.farLeft.latitude),
                bounds.farRight.longitude.toFloat(),
                mercatorY(bounds.farRight.latitude),
                bounds.nearRight.longitude.toFloat(),
                mercatorY(bounds.nearRight.latitude),
                bounds.nearLeft.longitude.toFloat(),
                mercatorY(bounds.nearLeft.latitude),
            )

        // "B" contains coordinates of output polygon
        val outputSize = floatArrayOf(0F, 0F, viewWidth.toFloat(), 0F, viewWidth.toFloat(), viewHeight.toFloat(), 0F, viewHeight.toFloat())

        // setPolyToPoly returns false when the four point pairs give no solvable mapping, and the
        // caller then gets null.
        if (!matrix.setPolyToPoly(rectPoints, 0, outputSize, 0, 4))
            return null

        // Coordinates are stored as interleaved x, y pairs, the layout mapPoints expects.
        // mapPoints then overwrites them in place with pixel positions.
        val mercatorCoordinates = FloatArray(coordinates.size * 2)

        for (index in coordinates.indices) {
            val coordinate = coordinates[index]

            mercatorCoordinates[index * 2] = coordinate.longitude.toFloat()
            mercatorCoordinates[index * 2 + 1] = mercatorY(coordinate.latitude)
        }

        matrix.mapPoints(mercatorCoordinates)

        return mercatorCoordinates
    }

    override fun fastToScreenLocation(
        coordinates: List<com.zalrerex.cartographer.LatLng>,
        viewHeight: Int,
        viewWidth: Int,
    ): Array<Point>? {
        val mercatorCoordinates =
            projectCoordinates(
                googleMap,
                coordinates.map { LatLng(it.latitude, it.longitude) },
                viewHeight,
                viewWidth,
            ) ?: return null

        val outputPoint: Array<Point> =
            Array(coordinates.size) {
                Point(0, 0)
            }

        // toInt truncates toward zero, so a pixel value of 12.9 becomes 12 and -0.5 becomes 0.
        for (index in coordinates.indices) {
            outputPoint[index].set(
                mercatorCoordinates[index * 2].toInt(),
                mercatorCoordinates[index * 2 + 1].toInt(),
            )
        }

        return outputPoint
    }

    override fun fromScreenLocation(point: Point): com.zalrerex.cartographer.LatLng {
        return googleMap.projection.fromScreenLocation(point).run {
            com.zalrerex.cartographer.LatLng(latitude, longitude)
        }
    }

    override fun toScreenLocation(coordinate: com.zalrerex.cartographer.LatLng): Point {
        return googleMap.projection.toScreenLocation(LatLng(coordinate.latitude, coordinate.longitude))
    }
}
