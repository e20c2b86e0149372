/*
 * Turns a MultiPolygonOverlay into a single Mapbox fill layer. attach builds the GeoJSON source
 * and FillLayer, wraps them in a MultiPolygonShape, records the ids per overlay, and registers the
 * shape with the map. detach removes the source and layer by their recorded ids, then removes the
 * multi-polygon.
 */
package app.attachment

import app.map.line.MultiPolygonShape
import app.map3.MapViewAttachmentHandler
import app.mapbox.MapboxCartographerMap
import app.mapbox.toMultiPolygonFeatureCollection
import app.mapbox.toPropertyList
import app.mapobject.MultiPolygon2
import app.mapobject.MultiPolygonOverlay
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.util.UUID

/** Draws multi-polygons on a Mapbox map as one fill layer in the polygons' colour. */
internal class MultiPolygonAttachmentHandler :
    MapViewAttachmentHandler<MapboxCartographerMap, MultiPolygonOverlay, MultiPolygon2> {
    private val layers = mutableMapOf<MultiPolygonOverlay, AttachedLayer>()

    override fun attach(attachment: MultiPolygonOverlay, mapViewHandler: MapboxCartographerMap): MultiPolygon2 {
        val id = UUID.randomUUID().toString()
        // Only the second element of the polygons pair becomes the feature collection. The first
        // element is not read here.
        val feature = attachment.polygons.second.toMultiPolygonFeatureCollection()
        val source = GeoJsonSource("source-$id", feature)
        val layer = FillLayer("layer-$id", source.id)
        // The shape is built before the layer is styled, because here the layer's properties come
        // from the shape rather than from the overlay.
        val shape = MultiPolygonShape(attachment, mapViewHandler.style, layer, source, feature)
        layer.setProperties(*shape.toPropertyList().toTypedArray())
        mapViewHandler.addSourceLayer(source, layer, attachment.zIndex ?: 0f, null)
        layers[attachment] = AttachedLayer(source.id, layer.id)
        return mapViewHandler.addMultiPolygon(attachment, shape)
    }

    override fun detach(attachment: MultiPolygonOverlay, mapViewHandler: MapboxCartographerMap) {
        // An overlay with no recorded ids skips the source and layer removal.
        layers.remove(attachment)?.let { mapViewHandler.removeSourceLayer(it.sourceId, it.layerId, null) }
        mapViewHandler.removeMultiPolygon(attachment)
    }
}
