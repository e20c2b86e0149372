/*
 * Shows a circle object as a Google Maps circle. It copies the source's values, draws the circle
 * during construction, and passes later changes to the live circle.
 */
package app.map.overlay

import app.gmap.toLatLng
import app.mapobject.Circle
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.CircleOptions

class CircleOverlay(circle: Circle, val googleMap: GoogleMap) : Circle {

    /**
     * alpha and zIndex are only stored here and are not passed to CircleOptions.
     */
    override var alpha = circle.alpha
    override var zIndex = circle.zIndex
    override var visible = circle.visible
        set(value) {
            field = value
            circle?.isVisible = value
        }
    override var fillColor = circle.fillColor
        set(value) {
            field = value
            value?.let { circle?.fillColor = it }
        }
    /**
     * The centre cannot be moved in place, so a new marker removes the circle and draws it again.
     */
    override var marker = circle.marker
        set(value) {
            field = value
            if (circle != null) redraw()
        }
    override var radius = circle.radius
        set(value) {
            field = value
            circle?.radius = value
        }
    /**
     * Null before the first redraw and after detach. Because the setters use ?., changes made
     * after detach only update the stored fields.
     */
    internal var circle: com.google.android.gms.maps.model.Circle? = null

    init {
        redraw()
    }

    private fun redraw() {
        // Removing the old circle first keeps at most one drawn circle per overlay.
        circle?.remove()
        val circleOptions = CircleOptions()
        circleOptions.center(marker.toLatLng())
        circleOptions.radius(radius)
        circleOptions.visible(visible)
        fillColor?.let { circleOptions.fillColor(it) }
        // A stroke width of 0 draws only the fill.
        circleOptions.strokeWidth(0f)

        circle = googleMap.addCircle(circleOptions)
    }

    fun detach() {
        // Once circle is null, a later marker change no longer redraws.
        circle?.remove()
        circle = null
    }
}
