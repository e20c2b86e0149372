/*
 * Keeps one circle on a Mapbox style in step with its properties, which start from the given
 * overlay. Paint setters push a single property to the fill layer, while moving the centre or
 * changing the radius rebuilds the circle as a polygon ring and replaces the source data.
 */
package app.map.line

import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import app.mapbox.setupCircleProperties
import app.mapbox.toCirclePolygon
import app.mapbox.toPoint
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.visibility
import app.mapobject.Circle
import app.mapobject.CircleOverlay
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.zalrerex.cartographer.LatLng

internal class CircleShape internal constructor(
    val circle: CircleOverlay,
    val style: Style,
    private val layer: FillLayer,
    private val source: GeoJsonSource,
    internal var features: Polygon,
) : Circle {

    /**
     * Only stored; no layer property changes when it is set.
     */
    override var zIndex: Float? = circle.zIndex
    override var alpha: Float = circle.alpha
        set(value) {
            field = value
            layer.setProperties(fillOpacity(value))
        }
    override var visible: Boolean = circle.visible
        set(value) {
            field = value
            layer.setProperties(visibility(if (value) "visible" else "none"))
        }
    override var fillColor: Int? = circle.fillColor
        set(value) {
            field = value
            // A null colour is kept in the field but leaves the layer's current fill colour in
            // place.
            value?.let { layer.setProperties(fillColor(it)) }
        }
    override var marker: LatLng = circle.marker
        set(value) {
            field = value
            updateGeometry(geometry = true)
        }
    override var radius: Double = circle.radius
        set(value) {
            field = value
            updateGeometry(geometry = true)
        }

    /**
     * Reapplies fill colour and visibility on every call. Both callers pass true, so each call
     * also rebuilds the outline from the current marker and radius; changing only the radius still
     * draws around the same centre.
     */
    private fun updateGeometry(geometry: Boolean) {
        layer.setupCircleProperties(
            fillColor,
            visible,
        )
        // fromLngLats takes a list of rings, so the one ring is wrapped in a single-element list,
        // and features ends up holding the same Polygon handed to the source.
        if (geometry) features = Polygon.fromLngLats(
            listOf(marker.toCirclePolygon(radius).map(LatLng::toPoint))
        ).also { source.setGeoJson(it) }
    }

    val id: String get() = layer.id
}
