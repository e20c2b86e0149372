/*
 * Draws a multi-polygon overlay as Google Maps polygons, one for each point list in
 * polygons.second. Each is filled with the color of polygons.first at the overlay's alpha. Setting
 * polygons removes and rebuilds every polygon, while zIndex and visible update the drawn polygons
 * in place.
 */
package app.map.overlay

import android.graphics.Color
import app.gmap.asGoogleMapZIndex
import app.gmap.toLatLng
import app.map3.color
import app.mapobject.MultiPolygon2
import app.mapobject.MultiPolygonOverlay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions

class GoogleMultiPolygonOverlay(marker: MultiPolygonOverlay, private val googleMap: GoogleMap) : MultiPolygon2 {

    override var polygons = marker.polygons
        set(value) {
            field = value
            redraw()
        }
    /**
     * alpha is read only inside redraw, so changing it alone does not recolor the drawn polygons.
     */
    override var alpha = marker.alpha
    /**
     * zIndex is always stored already converted by asGoogleMapZIndex, both here and in the setter.
     */
    override var zIndex: Float? = marker.zIndex?.asGoogleMapZIndex()
        set(value) {
            // A null value leaves the drawn polygons at their old z-index but still clears the
            // stored field.
            value?.asGoogleMapZIndex()?.let {
                addedPolygons.forEach { m -> m.zIndex = it }
            }
            field = value?.asGoogleMapZIndex()
        }
    override var visible: Boolean = marker.visible
        set(value) {
            field = value
            addedPolygons.forEach { m -> m.isVisible = value }
        }
    private val addedPolygons = mutableListOf<Polygon>()

    init {
        redraw()
    }

    private fun redraw() {
        addedPolygons.forEach { it.remove() }
        addedPolygons.clear()
        polygons.second.forEach {
            val polygonOptions = PolygonOptions()
            for (latLng in it) polygonOptions.add(latLng.toLatLng())
            val htmlColor = polygons.first.color
            polygonOptions.strokeWidth(0f)
            polygonOptions.visible(visible)
            // alpha is scaled to the 0–255 alpha channel, and only the RGB of the color is kept.
            // For example, alpha 0.5 gives 127.
            polygonOptions.fillColor(Color.argb((255 * alpha).toInt(), Color.red(htmlColor), Color.green(htmlColor), Color.blue(htmlColor)))
            zIndex?.let { polygonOptions.zIndex(it) }
            val polyline = googleMap.addPolygon(polygonOptions)
            addedPolygons.add(polyline)
        }
    }

    fun detach() {
        // Removes each drawn polygon from the map. addedPolygons itself is not cleared here.
        addedPolygons.forEach { polygon ->
            polygon.remove()
        }
    }
}
