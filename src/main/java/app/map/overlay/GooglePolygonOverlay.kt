/*
 * Draws one polygon on a GoogleMap from a PolygonOverlay's settings and keeps it in step as those
 * settings change. The constructor copies every value into its own fields and calls draw. Draw
 * builds PolygonOptions from those fields, adds the polygon to the map and holds the handle in
 * mapPolygon. Most setters patch that handle in place, while a change of nodes rebuilds the shape
 * through draw; detach removes it from the map.
 */
package app.map.overlay

import app.gmap.asGoogleMapZIndex
import app.gmap.toLatLng
import app.mapobject.Polygon2
import app.mapobject.PolygonOverlay
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import com.zalrerex.cartographer.LatLng

class GooglePolygonOverlay internal constructor(
    polygon: PolygonOverlay,
    private val googleMap: GoogleMap
) : Polygon2 {
    /**
     * Assigning nodes rebuilds the whole polygon rather than editing its points, so every other
     * field is reapplied from its stored value at the same time.
     */
    override var nodes: List<LatLng> = polygon.nodes
        set(value) {
            field = value
            draw()
        }

    override var alpha: Float = polygon.alpha

    /**
     * The incoming value goes through asGoogleMapZIndex before it is stored; only a non-null
     * result reaches the drawn polygon, so null keeps the polygon's current z-index.
     */
    override var zIndex = polygon.zIndex?.asGoogleMapZIndex()
        set(value) {
            field = value?.asGoogleMapZIndex()
                .also { v -> v?.also { mapPolygon?.apply { zIndex = v } } }
        }

    override var visible: Boolean = polygon.visible
        set(value) {
            field = value
            mapPolygon?.isVisible = value
        }

    /**
     * For this setter and the colour and width setters, null is stored but not sent to the map.
     * The drawn polygon keeps its old value until the next draw, which then leaves that option at
     * its PolygonOptions default.
     */
    override var geodesic = polygon.geodesic
        set(value) {
            field = value
            value?.also { mapPolygon?.isGeodesic = value }
        }

    override var fillColor = polygon.fillColor
        set(value) {
            field = value
            value?.also { mapPolygon?.fillColor = value }
        }

    override var strokeColor = polygon.strokeColor
        set(value) {
            field = value
            value?.also { mapPolygon?.strokeColor = value }
        }

    override var strokeWidth = polygon.strokeWidth
        set(value) {
            field = value
            value?.also { mapPolygon?.strokeWidth = value }
        }

    /**
     * Handle to the shape currently on the map; it is null only before the first draw.
     */
    private var mapPolygon: Polygon? = null

    init {
        draw()
    }

    fun detach() {
        mapPolygon?.remove()
    }

    private fun draw() {
        // Removing the previous shape first keeps at most one polygon on the map for each overlay.
        mapPolygon?.remove()

        val polygonOption = PolygonOptions()
            .addAll(nodes.map { it.toLatLng() })
            .apply { this@GooglePolygonOverlay.fillColor?.also { fillColor(it) } }
            .apply { this@GooglePolygonOverlay.strokeColor?.also { strokeColor(it) } }
            .apply { this@GooglePolygonOverlay.strokeWidth?.also { strokeWidth(it) } }

        // Optional settings are applied only when set, so unset ones fall back to the
        // PolygonOptions defaults.
        geodesic?.also { geodesic -> polygonOption.geodesic(geodesic) }
        polygonOption.visible(visible)
        zIndex?.also { zIndex -> polygonOption.zIndex(zIndex) }

        mapPolygon = googleMap.addPolygon(polygonOption)
    }
}
