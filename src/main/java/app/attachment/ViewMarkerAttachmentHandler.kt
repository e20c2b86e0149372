/*
 * Keeps a ViewMarker's view over the Mapbox map through a CartographerMarker. attach creates that
 * marker and starts it, and detach stops it. Unlike the other handlers, this one keeps no map of
 * its own.
 */
package app.attachment

import app.map3.MapViewAttachmentHandler
import app.mapbox.CartographerMarker
import app.mapbox.MapboxCartographerMap
import app.mapobject.ViewAttachmentModel
import app.mapobject.ViewMarker

/** Keeps a view marker's view over a Mapbox map, following the camera. */
internal class ViewMarkerAttachmentHandler :
    MapViewAttachmentHandler<MapboxCartographerMap, ViewMarker, ViewAttachmentModel> {
    override fun attach(attachment: ViewMarker, mapViewHandler: MapboxCartographerMap): ViewAttachmentModel =
        CartographerMarker(attachment, mapViewHandler).also { it.attach() }

    /**
     * The marker is read back from the overlay's delegate. If the delegate is not a
     * CartographerMarker, nothing happens.
     */
    override fun detach(attachment: ViewMarker, mapViewHandler: MapboxCartographerMap) {
        (attachment.delegate as? CartographerMarker)?.detach()
    }
}
