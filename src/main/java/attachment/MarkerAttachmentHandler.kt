/*
 * Adds icon overlays to a Google map as markers and removes them.
 */
package attachment

import app.gmap.GoogleMapDelegate
import app.map.overlay.MarkerOverlay
import app.map3.MapViewAttachmentHandler
import app.mapobject.IconOverlay
import app.mapobject.Marker

/** Draws icon overlays on a Google map as markers. */
internal class MarkerAttachmentHandler : MapViewAttachmentHandler<GoogleMapDelegate, IconOverlay, Marker> {
    /**
     * Registers the overlay with a new MarkerOverlay drawn on the delegate's map.
     */
    override fun attach(attachment: IconOverlay, mapViewHandler: GoogleMapDelegate): Marker =
        mapViewHandler.addMarker(attachment, MarkerOverlay(attachment, mapViewHandler.googleMap))

    override fun detach(attachment: IconOverlay, mapViewHandler: GoogleMapDelegate) {
        // Unregisters the overlay, then detaches its marker only when its delegate is a
        // MarkerOverlay.
        mapViewHandler.removeMarker(attachment)
        (attachment.delegate as? MarkerOverlay)?.detach()
    }
}
