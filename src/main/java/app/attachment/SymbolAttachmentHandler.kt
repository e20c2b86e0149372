/*
 * Turns an IconOverlay into a Mapbox symbol layer over a point source. attach picks an image id,
 * creates a GeoJSON source and a SymbolLayer, and adds them to the map together with the icon. It
 * records the source, layer and image ids, then registers a MarkerDelegate. detach uses those ids
 * to remove the source, layer and, depending on the overlay, the image.
 */
package app.attachment

import app.map3.MapViewAttachmentHandler
import app.mapbox.LayerParams
import app.mapbox.MapboxCartographerMap
import app.mapbox.MarkerDelegate
import app.mapbox.setup
import app.mapbox.toFeatureCollection
import app.mapobject.IconOverlay
import app.mapobject.Marker
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage
import com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate
import com.mapbox.mapboxsdk.style.layers.SymbolLayer
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import java.util.UUID

/** Draws icon overlays on a Mapbox map as a symbol layer over a point source. */
internal class SymbolAttachmentHandler : MapViewAttachmentHandler<MapboxCartographerMap, IconOverlay, Marker> {
    private val layers = mutableMapOf<IconOverlay, AttachedLayer>()

    override fun attach(attachment: IconOverlay, mapViewHandler: MapboxCartographerMap): Marker {
        val id = UUID.randomUUID().toString()
        // The overlay's own imageId is used when one is set, which lets overlays share an image.
        // Otherwise a new id, image-<uuid>, is made.
        val imageId = attachment.imageId ?: "image-$id"
        val features = attachment.markers.toFeatureCollection()
        val source = GeoJsonSource("source-$id", features)
        val layer = SymbolLayer("layer-$id", source.id)
        // Rotation falls back to 0f when the overlay has none.
        layer.setProperties(iconImage(imageId), iconRotate(attachment.rotation ?: 0f))
        layer.setup(LayerParams(alpha = attachment.alpha, anchor = attachment.anchor, visible = attachment.visible))
        // The icon is handed over paired with its image id, so it reaches the style together with
        // the source and layer.
        mapViewHandler.addSourceLayer(source, layer, attachment.zIndex ?: 0f, imageId to attachment.icon)
        // Unlike the other handlers, this one also records the image id so that detach can remove
        // the image.
        layers[attachment] = AttachedLayer(source.id, layer.id, imageId)
        return mapViewHandler.addMarker(
            attachment,
            MarkerDelegate(attachment, mapViewHandler.style, layer, source, features, imageId)
        )
    }

    override fun detach(attachment: IconOverlay, mapViewHandler: MapboxCartographerMap) {
        layers.remove(attachment)?.let {
            // The overlay's removeImageOnDetach flag is passed along, so whether the image leaves
            // the style is decided per overlay.
            mapViewHandler.removeSourceLayer(it.sourceId, it.layerId, it.imageId, attachment.removeImageOnDetach)
        }
        mapViewHandler.removeMarker(attachment)
    }
}
