/*
 * Mirrors a polygon overlay onto a Mapbox fill layer and its GeoJSON source, starting from the
 * given marker's values. Each setter stores its value and then calls applyProperties, so any
 * change re-sends the paint properties in one batch. features keeps the polygon passed to the
 * constructor until nodes is first set.
 */
package app.map.line

import app.mapbox.toPolygonFeatureCollection
import app.mapbox.toVisibility
import app.mapobject.Polygon2
import app.mapobject.PolygonOverlay
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.zalrerex.cartographer.LatLng

internal class PolygonShape internal constructor(
    marker: Polygon2,
    val style: Style,
    private val layer: FillLayer,
    private val source: GeoJsonSource,
    internal var features: Polygon,
) : Polygon2 {

    override var alpha: Float = marker.alpha
        set(value) { field = value; applyProperties() }
    override var zIndex: Float? = marker.zIndex
        set(value) { field = value; applyProperties() }
    override var visible: Boolean = marker.visible
        set(value) { field = value; applyProperties() }
    /**
     * The only setter that asks for the geometry to be rebuilt; the others leave features
     * unchanged.
     */
    override var nodes: List<LatLng> = marker.nodes
        set(value) { field = value; applyProperties(geometry = true) }
    override var fillColor: Int? = marker.fillColor
        set(value) { field = value; applyProperties() }
    override var strokeColor: Int? = marker.strokeColor
        set(value) { field = value; applyProperties() }
    /**
     * Stored, but applyProperties reads none of strokeWidth, zIndex or geodesic, so setting them
     * only re-sends the unchanged paint values.
     */
    override var strokeWidth: Float? = marker.strokeWidth
        set(value) { field = value; applyProperties() }
    override var geodesic: Boolean? = marker.geodesic
        set(value) {
            field = value
            applyProperties()
        }

    /**
     * Visibility, fill colour, outline colour and opacity are pushed to the layer. The features are rebuilt from the nodes and sent to
     * the source only when geometry is true, which only the nodes setter requests.
     */
    private fun applyProperties(geometry: Boolean = false) {
        // Visibility is always the first entry, and the list grows with whichever colours are set.
        val props = mutableListOf<PropertyValue<*>>(visible.toVisibility())
        // Null colours are left out, so the layer keeps the colour it already had instead of being
        // cleared.
        fillColor?.let { props += PropertyFactory.fillColor(it) }
        strokeColor?.let { props += PropertyFactory.fillOutlineColor(it) }
        // Opacity is sent on every call, even when only a colour changed.
        props += PropertyFactory.fillOpacity(alpha)
        layer.setProperties(*props.toTypedArray())
        if (geometry) {
            // A fresh object replaces features and is handed to the source, so both hold the same
            // polygon.
            features = nodes.toPolygonFeatureCollection()
            source.setGeoJson(features)
        }
    }
}
