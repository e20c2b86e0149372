/*
 * Turns a CircleOverlay into a Mapbox fill layer drawn over a polygon that approximates the
 * circle. attach builds that polygon, adds a GeoJSON source and a FillLayer, records their ids,
 * and registers a CircleShape with the map. detach removes the source and layer by the recorded
 * ids, then removes the circle. The layers map is the only state the two share, and it is keyed by
 * the overlay.
 */
package app.attachment

import app.map.line.CircleShape
import app.map3.MapViewAttachmentHandler
import app.mapbox.MapboxCartographerMap
import app.mapbox.setupCircleProperties
import app.mapbox.toCirclePolygon
import app.mapbox.toPoint
import app.mapobject.Circle
import app.mapobject.CircleOverlay
import com.mapbox.geojson.Polygon
import com.mapbox.mapboxsdk.style.layers.FillLayer
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.fillOpacity
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.util.UUID

/** Draws circles on a Mapbox map as a fill layer over a polygon that approximates the circle. */
internal class CircleAttachmentHandler : MapViewAttachmentHandler<MapboxCartographerMap, CircleOverlay, Circle> {
    private val layers = mutableMapOf<CircleOverlay, AttachedLayer>()

    override fun attach(attachment: CircleOverlay, mapViewHandler: MapboxCartographerMap): Circle {
        // A fresh UUID on every attach keeps the source and layer ids unique. If the same overlay
        // is attached twice, the map keeps only the latest pair.
        val id = UUID.randomUUID().toString()
        val features = Polygon.fromLngLats(
            listOf(attachment.marker.toCirclePolygon(attachment.radius).map { it.toPoint() })
        )
        val source = GeoJsonSource("source-$id", features)
        val layer = FillLayer("layer-$id", source.id)
        layer.setupCircleProperties(attachment.fillColor, attachment.visible)
        layer.setProperties(fillOpacity(attachment.alpha))
        // A null zIndex is added as 0f. A circle carries no image, so null is passed.
        mapViewHandler.addSourceLayer(source, layer, attachment.zIndex ?: 0f, null)
        layers[attachment] = AttachedLayer(source.id, layer.id)
        return mapViewHandler.addCircle(attachment, CircleShape(attachment, mapViewHandler.style, layer, source, features))
    }

    override fun detach(attachment: CircleOverlay, mapViewHandler: MapboxCartographerMap) {
        // For an overlay that was never attached, remove returns null, so only removeCircle runs.
        layers.remove(attachment)?.let { mapViewHandler.removeSourceLayer(it.sourceId, it.layerId, null) }
        mapViewHandler.removeCircle(attachment)
    }
}
