/*
 * Keeps an overlay view placed at a geographic location on the map, taking its starting alpha,
 * visibility, location and z-index from a ViewMarker. Each map move, and each new location,
 * projects the location to a screen point and moves the view there. attach and detach add and
 * remove the view from the controller's overlay view, and also register and drop the move
 * listener.
 */
package app.mapbox

import android.view.View
import app.map3.AbstractMapController
import app.mapobject.ViewAttachmentModel
import app.mapobject.ViewMarker
import app.mapobject.ViewOverlay
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.Mode

internal class CartographerMarker(
    private val viewAttachment: ViewMarker,
    private val mapProvider: AbstractMapController
) : ViewAttachmentModel {
    private val projection = mapProvider.projectionHandler
    override val view: ViewOverlay = viewAttachment.view


    override var alpha: Float = viewAttachment.alpha
        set(value) {
            field = value
            view.setAlpha(value)
        }

    override var visible: Boolean = viewAttachment.visible
        set(value) {
            field = value
            view.setVisibility(
                (if (value) View.VISIBLE else View.GONE)
            )
        }

    override var location: LatLng = viewAttachment.location
        set(value) {
            field = value
            updatePosition()
        }

    /**
     * Only stored here; no setter passes it to the view.
     */
    override var zIndex: Float? = viewAttachment.zIndex

    private var moveListener: ((Mode) -> Unit)? = null

    init {
        moveListener = {
            updatePosition()
        }

        // Registered at construction, so the view tracks map moves even before attach is called.
        mapProvider.addOnMoveChangedListener(moveListener!!)

        updatePosition()
    }

    /**
     * Uses the projection's exact single-point conversion, so it runs once per move event.
     */
    private fun updatePosition() {
        val point = projection.toScreenLocation(location)
        view.setPosition(point)
    }

    fun attach() {
        // After a detach the move listener is registered again, so the view follows the map.
        if (moveListener == null) {
            moveListener = {
                updatePosition()
            }
            mapProvider.addOnMoveChangedListener(moveListener!!)
            updatePosition()
        }
        view.addTo(mapProvider.overlayView)
    }

    fun detach() {
        view.removeFrom(mapProvider.overlayView)

        moveListener?.let {
            mapProvider.removeOnMoveChangedListener(it)
        }
        // Null marks the marker as detached, so attach knows to register a listener again and a
        // second detach removes nothing.
        moveListener = null
    }
}
