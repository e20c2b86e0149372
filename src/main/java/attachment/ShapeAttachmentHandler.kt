/*
 * Puts a multi-polygon overlay on a Google map and takes it off again, through the delegate that
 * keeps track of its multi-polygons.
 */
package attachment

import app.gmap.GoogleMapDelegate
import app.map3.MapViewAttachmentHandler
import app.mapobject.MultiPolygon2
import app.mapobject.MultiPolygonOverlay
import app.map.overlay.GoogleMultiPolygonOverlay

/** Draws multi-polygon overlays (areas made of several polygons) on a Google map. */
internal class ShapeAttachmentHandler : MapViewAttachmentHandler<GoogleMapDelegate, MultiPolygonOverlay, MultiPolygon2> {
    /**
     * The GoogleMultiPolygonOverlay is built before addMultiPolygon runs, and the handle that
     * addMultiPolygon returns is what attach gives back.
     */
    override fun attach(attachment: MultiPolygonOverlay, mapViewHandler: GoogleMapDelegate): MultiPolygon2 =
        mapViewHandler.addMultiPolygon(attachment, GoogleMultiPolygonOverlay(attachment, mapViewHandler.googleMap))

    override fun detach(attachment: MultiPolygonOverlay, mapViewHandler: GoogleMapDelegate) {
        mapViewHandler.removeMultiPolygon(attachment)
        (attachment.delegate as? GoogleMultiPolygonOverlay)?.detach()
    }
}
