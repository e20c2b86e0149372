/*
 * Copies a Marker's values into its fields and pushes later changes to Mapbox style objects. Each
 * setter stores the value, then updates the symbol layer, the style image or the GeoJSON source,
 * so the map changes as soon as the property is set. The constructor pushes none of the marker's
 * values to Mapbox; it only copies them into the fields.
 */
package app.mapbox

import app.mapobject.Marker
import com.mapbox.geojson.FeatureCollection
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAnchor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource

/**
 * An icon overlay drawn by Mapbox: one point feature per marker in [source], shown by a symbol
 * layer with the icon stored in the style under [imageId].
 */
internal class MarkerDelegate(
    marker: Marker,
    private val style: Style,
    private val layer: SymbolLayer,
    private val source: GeoJsonSource,
    internal var features: FeatureCollection,
    private val imageId: String,
) : Marker {
    /**
     * Only stored. No layer property is set, so changing it does not change how the icons are
     * layered.
     */
    override var zIndex: Float? = marker.zIndex
    override var alpha: Float = marker.alpha
        set(value) {
            field = value
            layer.setProperties(iconOpacity(value))
        }
    override var visible: Boolean = marker.visible
        set(value) {
            field = value
            layer.setProperties(value.toVisibility())
        }
    override var rotation: Float? = marker.rotation
        set(value) {
            field = value
            // A null rotation is sent as 0 degrees, so the icon is drawn unrotated.
            layer.setProperties(iconRotate(value ?: 0f))
        }
    override var anchor = marker.anchor
        set(value) {
            field = value
            layer.setProperties(iconAnchor(value.toMapboxAnchor()))
        }
    override var icon = marker.icon
        set(value) {
            field = value
            // The bitmap is registered again under the same imageId, so the layer shows the new
            // icon without its icon property changing.
            style.addImage(imageId, value)
        }
    override var markers = marker.markers
        set(value) {
            field = value
            // features is updated before the source, so code reading features gets the points now
            // drawn.
            features = value.toFeatureCollection()
            source.setGeoJson(features)
        }
}
