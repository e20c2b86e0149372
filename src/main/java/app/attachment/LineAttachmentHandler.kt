/*
 * Turns a PolylineOverlay into a Mapbox line layer. attach creates a GeoJSON source and a
 * LineLayer under fresh UUID-based ids, records them per overlay, and registers a MapLine with the
 * map. detach looks up the recorded ids, removes the source and layer, then removes the polyline.
 */
package app.attachment

import app.map.line.MapLine
import app.map3.MapViewAttachmentHandler
import app.mapbox.MapboxCartographerMap
import app.mapbox.toLineFeatureCollection
import app.mapbox.toPropertyList
import app.mapbox.toVisibility
import app.mapobject.Polyline
import app.mapobject.PolylineOverlay
import com.mapbox.mapboxsdk.style.layers.LineLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonOptions
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.util.UUID

/** Draws polylines on a Mapbox map as a line layer; the source keeps line metrics for gradients. */
internal class LineAttachmentHandler : MapViewAttachmentHandler<MapboxCartographerMap, PolylineOverlay, Polyline> {
    private val layers = mutableMapOf<PolylineOverlay, AttachedLayer>()

    override fun attach(attachment: PolylineOverlay, mapViewHandler: MapboxCartographerMap): Polyline {
        val id = UUID.randomUUID().toString()
        val features = attachment.nodes.toLineFeatureCollection()
        // Line metrics are turned on in the source because Mapbox needs them to draw a
        // line-gradient.
        val source = GeoJsonSource("source-$id", features, GeoJsonOptions().withLineMetrics(true))
        val layer = LineLayer("layer-$id", source.id)
        // The overlay's own properties are spread first, and visibility is appended after them.
        layer.setProperties(*attachment.toPropertyList().toTypedArray(), attachment.visible.toVisibility())
        mapViewHandler.addSourceLayer(source, layer, attachment.zIndex ?: 0f, null)
        layers[attachment] = AttachedLayer(source.id, layer.id)
        return mapViewHandler.addPolyline(attachment, MapLine(attachment, mapViewHandler.style, layer, source, features))
    }

    override fun detach(attachment: PolylineOverlay, mapViewHandler: MapboxCartographerMap) {
        // If the overlay was never attached, only removePolyline runs.
        layers.remove(attachment)?.let { mapViewHandler.removeSourceLayer(it.sourceId, it.layerId, null) }
        mapViewHandler.removePolyline(attachment)
    }
}
