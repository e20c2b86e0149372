package app.map3

import app.mapobject.DelegatingOverlay
import app.mapobject.Overlay

/**
 * Draws one kind of overlay on one kind of map: [attach] returns the engine-side object that the
 * overlay then forwards its changes to, [detach] removes it from the map.
 */
interface MapViewAttachmentHandler<M : AbstractMapController, A : DelegatingOverlay<X>, X : Overlay> {
    fun attach(attachment: A, mapViewHandler: M): X

    fun detach(attachment: A, mapViewHandler: M)
}
