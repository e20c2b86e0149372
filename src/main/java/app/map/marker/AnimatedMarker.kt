/*
 * Shows a bitmap icon on the map at one location, either placed directly or, when animated is
 * true, moved along the road drawn under that location. Construction calls addToMap once, which
 * waits for the Mapbox map through onMapBox. It then either sets position and rotation, or queries
 * road features around the location's screen point and runs a ValueAnimator whose updates walk the
 * marker along at most seven road coordinates. The overlay is built and attached on first use of
 * marker, and detach cancels any running animation before removing the overlay.
 */
package app.map.marker

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.RectF
import app.map3.AbstractMapController
import app.mapobject.IconOverlay
import com.mapbox.geojson.LineString
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.zalrerex.cartographer.Anchor
import com.zalrerex.cartographer.LatLng
import app.util3.lerpLatLng
import taxi.tap30.passenger.domain.entity.toAndroidLocation
import java.util.Random
import kotlin.math.abs

class AnimatedMarker(private val tap30Map: AbstractMapController,
                     val bitmap: Bitmap,
                     private val initialLocation: LatLng,
                     private val rotation: Float?,
                     private val visible: Boolean,
                     val id: String,
                     val animated: Boolean) {
    private val random = Random()

    /**
     * Lazy, so the overlay is created and attached to the controller the first time anything reads
     * marker.value, including isVisible and setVisibility.
     */
    private val marker = lazy {
        IconOverlay(bitmap, listOf(initialLocation), id).apply {
            this.rotation = this@AnimatedMarker.rotation
            this.anchor = Anchor.ANCHOR_CENTER
            this.visible = this@AnimatedMarker.visible
            this.zIndex = 2.5f
            tap30Map.attach(this)
        }
    }
    private var animator: ValueAnimator? = null


    init {
        addToMap(initialLocation, rotation)
    }

    private fun addToMap(location: LatLng, rotation: Float?) {
        tap30Map.onMapBox { mapboxMap ->
            if (animated) {
                startRouteAnimation(mapboxMap, location)
            } else {
                setMarkerPosition(location, rotation)
            }
        }
    }

    fun isVisible() = marker.value.visible

    fun setVisibility(visible: Boolean) {
        marker.value.visible = visible
    }

    fun locationUpdated(location: LatLng) {
    }

    // Animates the marker along the first points of the road rendered under the given location.
    private fun startRouteAnimation(mapboxMap: MapboxMap, location: LatLng) {
        // A marker has only one animator at a time, so any earlier one is cancelled before a new
        // route is looked up.
        animator?.cancel()
        val point = tap30Map.projectionHandler.toScreenLocation(location)
        // Searches a 32 by 32 pixel square around the location's screen point in the listed road
        // layers. If nothing is found, the first feature is not a LineString, or it has fewer than
        // two coordinates, the marker is just placed at location instead.
        val features = mapboxMap.queryRenderedFeatures(
                point.let { PointF(it.x.toFloat(), it.y.toFloat()) }.toRectAroundPoint(),
                "transportation", "road_trunk_primary", "road_secondary_tertiary", "road_trunk_primary", "road_trunk_primary_link", "road_minor")
        (features.firstOrNull()?.geometry() as? LineString)?.let { line ->
            line.coordinates().take(7).takeIf { it.size >= 2 }?.let { coords ->
                val min = coords.first().toLatLng()
                val max = coords.last().toLatLng()
                // Takes 110 ms per metre between the first and last used coordinate, never under
                // 11 s: 50 m gives 5500 ms, raised to 11000, while 200 m gives 22000 ms.
                val duration = ((distanceBetween(min, max) * 110f).toLong()).coerceAtLeast(11000)
                // The start value is random between 0.1 and 0.4, so the marker begins part way
                // along the line rather than at its first point.
                val animation = ValueAnimator.ofFloat((random.nextFloat() * 0.3f) + 0.1f, 1f).also { animator ->
                    animator.duration = duration

                    animator.addUpdateListener {
                        updateMarker(coords, this, it)
                    }
                }
                animation.start()
                animator = animation
            }
        } ?: setMarkerPosition(location, rotation)
    }

    private fun Point.toLatLng(): LatLng = LatLng(latitude(), longitude())


    private fun interpolateRotation(start: Float?, end: Float?, fraction: Float): Float? {
        if (start == null) return end
        if (end == null) return start
        // A turn of more than 130 degrees snaps to the new bearing instead of sweeping, e.g. 170
        // to -170; otherwise 10 to 50 at fraction 0.5 gives 30.
        if (abs(end - start) > 130) return end
        return start + ((end - start) * fraction)
    }

    fun detach(tap30Map: AbstractMapController) {
        animator?.cancel()
        animator = null
        tap30Map.detach(marker.value)
    }

    private fun setMarkerPosition(location: LatLng, rotation: Float?) {
        marker.value.rotation = rotation
        marker.value.markers = listOf(location)
    }

    private fun distanceBetween(a: LatLng, b: LatLng): Float = a.toAndroidLocation().distanceTo(b.toAndroidLocation()).coerceAtLeast(1f)

    private fun bearingBetween(a: LatLng, b: LatLng): Float? {
        // Returns null for identical points or a bearing of exactly 0, and updateMarker then keeps
        // the current rotation.
        if (a == b) return null
        return a.toAndroidLocation().bearingTo(b.toAndroidLocation()).takeIf { it != 0f }
    }

    companion object {
        // Places the marker between two route points according to the current animated value
        private fun updateMarker(points: List<Point>, animatedMarker: AnimatedMarker, valueAnimator: ValueAnimator) {
            val animatedFraction = valueAnimator.animatedValue as Float

            // Maps the fraction onto segment indices: with 7 points, 0.75 gives 4.5, so the marker
            // sits halfway between points 4 and 5; at 1.0 both indices are 6.
            val scaledIndex: Float = animatedFraction * points.lastIndex
            val minInd = (scaledIndex).toInt().coerceAtMost(points.lastIndex)
            val maxInd = (minInd + 1).coerceAtMost(points.lastIndex)

            val animated = lerpLatLng(
                    animatedMarker.run { points[minInd].toLatLng() },
                    animatedMarker.run { points[maxInd].toLatLng() },
                    (scaledIndex) - minInd)

            // Starts from the current rotation, so the heading eases toward the segment bearing
            // over successive updates.
            val newRotation: Float?

            newRotation = animatedMarker.interpolateRotation(
                    animatedMarker.marker.value.rotation ?: 0f,
                    animatedMarker.bearingBetween(animatedMarker.run { points[minInd].toLatLng() }, animatedMarker.run { points[maxInd].toLatLng() }),
                    (scaledIndex) - minInd)

            animatedMarker.marker.value.apply {
                if (markers.isEmpty()) markers = mutableListOf(animated) else (markers as MutableList<LatLng>)[0] = animated
                newRotation?.let {
                    rotation = it
                }
            }
        }

        private fun PointF.toRectAroundPoint(): RectF {
            return RectF(this.x - 16f, this.y - 16f, this.x + 16f, this.y + 16f)
        }
    }
}
