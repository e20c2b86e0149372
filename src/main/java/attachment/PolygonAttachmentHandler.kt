/*
 * Puts a polygon overlay on a Google map and takes it off again, through the delegate that keeps
 * track of the map's polygons.
 */
package attachment

import app.gmap.GoogleMapDelegate
import app.map.overlay.GooglePolygonOverlay
import app.map3.MapViewAttachmentHandler
import app.mapobject.Polygon2
import app.mapobject.PolygonOverlay

/** Draws polygon overlays on a Google map. */
internal class PolygonAttachmentHandler : MapViewAttachmentHandler<GoogleMapDelegate, PolygonOverlay, Polygon2> {
    override fun attach(attachment: PolygonOverlay, mapViewHandler: GoogleMapDelegate): Polygon2 =
        mapViewHandler.addPolygon(attachment, GooglePolygonOverlay(attachment, mapViewHandler.googleMap))

    override fun detach(attachment: PolygonOverlay, mapViewHandler: GoogleMapDelegate) {
        // The polygon is unregistered first. The drawn overlay is then detached only when its
        // delegate is a GooglePolygonOverlay, so a delegate of any other type, or null, is
        // skipped.
        mapViewHandler.removePolygon(attachment)
        (attachment.delegate as? GooglePolygonOverlay)?.detach()
    }
}
