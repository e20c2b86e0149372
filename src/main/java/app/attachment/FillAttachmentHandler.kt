/*
 * Turns a PolygonOverlay into a Mapbox fill layer. attach creates a GeoJSON source and a FillLayer
 * under fresh UUID-based ids, records those ids per overlay, and registers a PolygonShape with the
 * map. detach uses the recorded ids to remove the source and layer, then removes the polygon
 * itself.
 */
package app.attachment

import app.map.line.PolygonShape
import app.map3.MapViewAttachmentHandler
import app.mapbox.MapboxCartographerMap
import app.mapbox.toPolygonFeatureCollection
import app.mapbox.toVisibility
import app.mapobject.Polygon2
import app.mapobject.PolygonOverlay
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillColor
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOutlineColor
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.util.UUID

/** Draws polygons on a Mapbox map as a fill layer. */
internal class FillAttachmentHandler : MapViewAttachmentHandler<MapboxCartographerMap, PolygonOverlay, Polygon2> {
    private val layers = mutableMapOf<PolygonOverlay, AttachedLayer>()

    override fun attach(attachment: PolygonOverlay, mapViewHandler: MapboxCartographerMap): Polygon2 {
        val id = UUID.randomUUID().toString()
        val features = attachment.nodes.toPolygonFeatureCollection()
        val source = GeoJsonSource("source-$id", features)
        val layer = FillLayer("layer-$id", source.id)
        // Opacity and visibility are always set.
        layer.setProperties(fillOpacity(attachment.alpha), attachment.visible.toVisibility())
        // The fill and outline colours are set only when the overlay gives them, so a null leaves
        // the layer's default.
        attachment.fillColor?.let { layer.setProperties(fillColor(it)) }
        attachment.strokeColor?.let { layer.setProperties(fillOutlineColor(it)) }
        // A null zIndex is added as 0f. A polygon adds no image to the style.
        mapViewHandler.addSourceLayer(source, layer, attachment.zIndex ?: 0f, null)
        layers[attachment] = AttachedLayer(source.id, layer.id)
        return mapViewHandler.addPolygon(attachment, PolygonShape(attachment, mapViewHandler.style, layer, source, features))
    }

    override fun detach(attachment: PolygonOverlay, mapViewHandler: MapboxCartographerMap) {
        // If the overlay has no recorded ids, only removePolygon runs.
        layers.remove(attachment)?.let { mapViewHandler.removeSourceLayer(it.sourceId, it.layerId, null) }
        mapViewHandler.removePolygon(attachment)
    }
}
