package taxi.tap30.passenger

import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow

/**
 * The camera of the host's plain map engines (ShadowGoogleMaps.kt, ShadowMapbox.kt), which stand in
 * for the map engines a device runs: a target, a zoom and the map view's size and padding, with a plain
 * linear projection between screen points and coordinates. Nothing is drawn.
 */
class PlainMapCamera(private val tileSize: Float, private val view: () -> View?) {
    var latitude = 35.6892
    var longitude = 51.389
    var zoom = 12.0
    var tilt = 0.0
    var bearing = 0.0
    var minZoom = 2.0
    var maxZoom = 21.0
    /** Left, top, right and bottom, in pixels. */
    var padding = DoubleArray(4)

    private val metrics get() = Resources.getSystem().displayMetrics
    val width: Int get() = view()?.width?.takeIf { it > 0 } ?: metrics.widthPixels
    val height: Int get() = view()?.height?.takeIf { it > 0 } ?: metrics.heightPixels
    private val centerX get() = padding[0] + (width - padding[0] - padding[2]) / 2
    private val centerY get() = padding[1] + (height - padding[1] - padding[3]) / 2
    private fun pixelsPerDegree(zoom: Double = this.zoom) = tileSize * metrics.density * 2.0.pow(zoom) / 360

    fun toScreen(latitude: Double, longitude: Double) = doubleArrayOf(
        centerX + (longitude - this.longitude) * pixelsPerDegree(),
        centerY - (latitude - this.latitude) * pixelsPerDegree()
    )

    /** Latitude and longitude at a screen point. */
    fun fromScreen(x: Double, y: Double) = doubleArrayOf(
        latitude - (y - centerY) / pixelsPerDegree(),
        longitude + (x - centerX) / pixelsPerDegree()
    )

    fun moveTo(latitude: Double, longitude: Double, zoom: Double = this.zoom) {
        this.latitude = latitude.coerceIn(-85.0, 85.0)
        this.longitude = longitude
        this.zoom = zoom.coerceIn(minZoom, maxZoom)
    }

    fun scrollBy(dx: Double, dy: Double) = fromScreen(centerX + dx, centerY + dy).let { moveTo(it[0], it[1]) }

    /** Zooms by [amount], keeping the coordinates under the screen point ([x], [y]) where they are. */
    fun zoomBy(amount: Double, x: Double = centerX, y: Double = centerY) {
        val focus = fromScreen(x, y)
        val scale = 2.0.pow(-amount)
        moveTo(focus[0] + (latitude - focus[0]) * scale, focus[1] + (longitude - focus[1]) * scale, zoom + amount)
    }

    /** The latitude, longitude and zoom that centre the bounds in a view of the given size, at the largest zoom that shows them whole. */
    fun fit(south: Double, west: Double, north: Double, east: Double, padding: Int, width: Int = this.width, height: Int = this.height): DoubleArray {
        fun zoomFor(pixels: Int, degrees: Double) =
            if (degrees <= 0) maxZoom else log2((pixels - 2 * padding).coerceAtLeast(1) / (degrees * pixelsPerDegree(0.0)))
        return doubleArrayOf((south + north) / 2, (west + east) / 2, min(zoomFor(width, east - west), zoomFor(height, north - south)))
    }

    /**
     * A finger's drag on the map view moves the camera with it, as a device's map gestures do:
     * [started] once it has moved, [moved] at each step, [ended] when it is lifted; a tap without a
     * drag is a click at its coordinates.
     */
    fun followTouches(view: View, started: () -> Unit, moved: () -> Unit, ended: () -> Unit, clicked: (DoubleArray) -> Unit) {
        var lastX = 0f
        var lastY = 0f
        var dragging = false
        view.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> dragging = false
                MotionEvent.ACTION_MOVE -> if (dragging || abs(event.x - lastX) + abs(event.y - lastY) > 0) {
                    if (!dragging) started()
                    dragging = true
                    scrollBy((lastX - event.x).toDouble(), (lastY - event.y).toDouble())
                    moved()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    if (dragging) ended() else if (event.actionMasked == MotionEvent.ACTION_UP) clicked(fromScreen(event.x.toDouble(), event.y.toDouble()))
            }
            lastX = event.x
            lastY = event.y
            true
        }
    }
}
