/*
 * Draws one polyline on a GoogleMap from a Polyline description and mirrors later property changes
 * onto it. Construction copies each value into its own fields. Draw then builds PolylineOptions
 * with bevel joints, adds the line and keeps the result in mapPolyline. Each setter that has a map
 * effect stores its value and patches that live line directly, nodes included, so draw runs only
 * from init; detach removes the line.
 */
package app.map.overlay

import app.gmap.asGoogleMapZIndex
import app.gmap.toCap
import app.gmap.toDashPatternList
import app.gmap.toLatLng
import app.mapobject.Polyline as PolylineSpec
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.JointType
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLng

class PolylineOverlay(
    polyline: PolylineSpec,
    private val googleMap: GoogleMap,
    cartographerOverlayView: CartographerOverlayView
) : PolylineSpec {

    /**
     * Point changes update the existing line in place instead of redrawing it, so other properties
     * on the line stay as they are.
     */
    override var nodes: List<LatLng> = polyline.nodes
        set(value) {
            field = value
            mapPolyline?.points = value.map { it.toLatLng() }
        }
    override var alpha: Float = polyline.alpha

    /**
     * The value is stored after asGoogleMapZIndex; when the result is null, the line keeps its
     * current z-index.
     */
    override var zIndex = polyline.zIndex?.asGoogleMapZIndex()
        set(value) {
            field = value?.asGoogleMapZIndex()
                .also { v -> v?.also { mapPolyline?.apply { zIndex = v } } }
        }

    override var color = polyline.color
        set(value) {
            field = value
            value?.apply { mapPolyline?.color = this }
        }

    override var visible: Boolean = polyline.visible
        set(value) {
            field = value
            mapPolyline?.isVisible = value
        }

    override var lineWidth: Float = polyline.lineWidth
        set(value) {
            field = value
            mapPolyline?.width = value
        }

    /**
     * toCap may return null, and then the live line keeps its current cap; the end cap setter
     * below works the same way.
     */
    override var startCap = polyline.startCap
        set(value) {
            field = value
            value?.toCap()?.also { cap -> mapPolyline?.startCap = cap }
        }

    override var endCap = polyline.endCap
        set(value) {
            field = value
            value?.toCap()?.also { cap -> mapPolyline?.endCap = cap }
        }

    override var geodesic = polyline.geodesic
        set(value) {
            field = value
            value?.also { mapPolyline?.isGeodesic = value }
        }

    /**
     * Unlike the other nullable setters, null here is written through to the live line's pattern.
     * The pattern is derived using the lineWidth current at this moment, and a later lineWidth
     * change does not rebuild it.
     */
    override var lineDashArray = polyline.lineDashArray
        set(value) {
            field = value
            mapPolyline?.pattern = value?.toDashPatternList(lineWidth)
        }

    override var lineGradient = polyline.lineGradient

    private var mapPolyline: Polyline? = null

    init {
        draw()
    }

    fun detach() {
        mapPolyline?.remove()
    }

    private fun draw() {
        mapPolyline?.remove()

        // Width, bevel joints and visibility are always set. Colour is set only when present, and
        // each cap only when it converts through toCap.
        val polylineOption = PolylineOptions()
            .addAll(nodes.map { it.toLatLng() })
            .apply { this@PolylineOverlay.color?.also { color(it) } }
            .apply { this@PolylineOverlay.startCap?.toCap()?.also { startCap(it) } }
            .apply { this@PolylineOverlay.endCap?.toCap()?.also { endCap(it) } }
            .width(lineWidth)
            .jointType(JointType.BEVEL)
            .visible(visible)

        geodesic?.also { geodesic -> polylineOption.geodesic(geodesic) }
        // The dash pattern is derived from lineDashArray and lineWidth together, the same way as
        // in the lineDashArray setter.
        lineDashArray?.also { pattern -> polylineOption.pattern(pattern.toDashPatternList(lineWidth)) }
        zIndex?.also { zIndex -> polylineOption.zIndex(zIndex) }

        mapPolyline = googleMap.addPolyline(polylineOption)

    }
}
