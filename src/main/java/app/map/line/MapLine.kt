/*
 * Keeps a Mapbox line on screen in step with a Polyline's settings. Each setter stores its new
 * value and then calls refresh. refresh re-applies every styling property to the LineLayer. When
 * the nodes change, refresh first rebuilds the line's features and hands them to the
 * GeoJsonSource.
 */
package app.map.line

import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import com.mapbox.mapboxsdk.style.layers.PropertyValue
import app.mapbox.toLineFeatureCollection
import app.mapbox.toPropertyList
import app.mapbox.toVisibility
import app.mapobject.Polyline

/**
 * Each property's starting value is read from marker once, when the object is built. The setters
 * below change only this object's fields and never write back to marker.
 */
class MapLine(marker: Polyline, val style: Style, private val layer: LineLayer, private val source: GeoJsonSource, internal var features: FeatureCollection) : Polyline {
    override var alpha = marker.alpha
        set(value) {
            field = value
            refresh()
        }

    override var zIndex = marker.zIndex
        set(value) {
            field = value
            refresh()
        }

    override var visible = marker.visible
        set(value) {
            field = value
            refresh()
        }

    override var nodes = marker.nodes
        set(value) {
            field = value
            // This is the only setter that passes updateFeatures = true. Every other change only
            // restyles the layer and keeps the current geometry.
            refresh(updateFeatures = true)
        }

    override var geodesic = marker.geodesic
        set(value) {
            field = value
            refresh()
        }

    override var color = marker.color
        set(value) {
            field = value
            refresh()
        }

    override var lineWidth = marker.lineWidth
        set(value) {
            field = value
            refresh()
        }

    override var startCap = marker.startCap
        set(value) {
            field = value
            refresh()
        }

    override var endCap = marker.endCap
        set(value) {
            field = value
            refresh()
        }

    override var lineGradient = marker.lineGradient
        set(value) {
            field = value
            refresh()
        }

    override var lineDashArray = marker.lineDashArray
        set(value) {
            field = value
            refresh()
        }


    fun applyProperty(property: PropertyValue<*>) {
        // The current visibility is sent with every property. So each call also re-applies
        // whatever visible holds at that moment.
        layer.setProperties(property, visible.toVisibility())
    }

    // Re-applies all layer properties; rebuilds the line geometry first when the nodes changed.
    fun refresh(updateFeatures: Boolean = false) {
        if (updateFeatures) {
            val updatedFeatures = nodes.toLineFeatureCollection()
            // The features field is kept the same as the collection last given to the source.
            features = updatedFeatures
            source.setGeoJson(updatedFeatures)
        }
        // Each property goes through its own setProperties call, one at a time.
        toPropertyList().forEach {
            applyProperty(it)
        }
    }

}
