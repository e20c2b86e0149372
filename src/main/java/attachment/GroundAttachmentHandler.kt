package attachment

import app.gmap.GoogleMapDelegate
import app.map.overlay.ViewOverlay
import app.map3.MapViewAttachmentHandler
import app.mapobject.ViewAttachmentModel
import app.mapobject.ViewMarker

/** Places view markers over a Google map, pinned to their place on the ground. */
internal class GroundAttachmentHandler : MapViewAttachmentHandler<GoogleMapDelegate, ViewMarker, ViewAttachmentModel> {
    override fun attach(attachment: ViewMarker, mapViewHandler: GoogleMapDelegate): ViewAttachmentModel =
        ViewOverlay(attachment, mapViewHandler)

    override fun detach(attachment: ViewMarker, mapViewHandler: GoogleMapDelegate) {
        (attachment.delegate as? ViewOverlay)?.detach()
    }
}
