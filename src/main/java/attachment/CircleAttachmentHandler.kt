/*
 * Adds circle overlays to a Google map and removes them.
 */
package attachment

import app.gmap.GoogleMapDelegate
import app.map3.MapViewAttachmentHandler
import app.mapobject.Circle
import app.mapobject.CircleOverlay
import app.map.overlay.CircleOverlay as GoogleCircle

/** Draws circle overlays on a Google map. */
internal class CircleAttachmentHandler : MapViewAttachmentHandler<GoogleMapDelegate, CircleOverlay, Circle> {
    /**
     * Registers the overlay with a new GoogleCircle drawn on the delegate's map.
     */
    override fun attach(attachment: CircleOverlay, mapViewHandler: GoogleMapDelegate): Circle =
        mapViewHandler.addCircle(attachment, GoogleCircle(attachment, mapViewHandler.googleMap))

    override fun detach(attachment: CircleOverlay, mapViewHandler: GoogleMapDelegate) {
        // Unregisters the overlay, then detaches its drawn circle only when its delegate is a
        // GoogleCircle.
        mapViewHandler.removeCircle(attachment)
        (attachment.delegate as? GoogleCircle)?.detach()
    }
}
