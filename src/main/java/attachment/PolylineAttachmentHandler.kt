/*
 * Puts a polyline overlay on a Google map and takes it off again, through the delegate that keeps
 * track of the map's polylines.
 */
package attachment

import app.gmap.GoogleMapDelegate
import app.map3.MapViewAttachmentHandler
import app.mapobject.Polyline
import app.mapobject.PolylineOverlay
import app.map.overlay.PolylineOverlay as GooglePolyline

/** Draws polyline overlays on a Google map. */
internal class PolylineAttachmentHandler : MapViewAttachmentHandler<GoogleMapDelegate, PolylineOverlay, Polyline> {
    /**
     * The drawn line gets both the delegate's googleMap and its overlayView. The polygon and
     * multi-polygon handlers pass only the map.
     */
    override fun attach(attachment: PolylineOverlay, mapViewHandler: GoogleMapDelegate): Polyline =
        mapViewHandler.addPolyline(
            attachment,
            GooglePolyline(attachment, mapViewHandler.googleMap, mapViewHandler.overlayView)
        )

    override fun detach(attachment: PolylineOverlay, mapViewHandler: GoogleMapDelegate) {
        mapViewHandler.removePolyline(attachment)
        (attachment.delegate as? GooglePolyline)?.detach()
    }
}
