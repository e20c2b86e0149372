/*
 * Pins an Android view to a map coordinate. It converts the location to screen space through the
 * map controller's projection handler and moves the view there. A move listener repositions the
 * view whenever the map moves. Construction registers that listener, and attach registers it again
 * after a detach. Detach removes the view from the overlay view and unregisters the listener; a
 * null moveListener marks that state.
 */
package app.map.overlay

import android.view.View
import app.map3.AbstractMapController
import app.mapobject.ViewAttachmentModel
import app.mapobject.ViewMarker
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.Mode

class ViewOverlay(
    private val viewAttachment: ViewMarker,
    val tap30Map: AbstractMapController
) : ViewAttachmentModel {
    /**
     * Each location change reprojects at once instead of waiting for the next map move.
     */
    override var location: LatLng = viewAttachment.location
        set(value) {
            field = value
            updateScreenPosition()
        }

    override val view = viewAttachment.view

    override var zIndex = viewAttachment.zIndex

    override var alpha: Float = viewAttachment.alpha
        set(value) {
            field = value
            view.setAlpha(field)
        }

    override var visible: Boolean = viewAttachment.visible
        set(value) {
            field = value
            // Hidden views use GONE, so they take no layout space.
            view.setVisibility(if (value) View.VISIBLE else View.GONE)
        }

    /**
     * Captured once at construction and reused for every reprojection.
     */
    private val projectionHandler = tap30Map.projectionHandler
    private var moveListener: ((Mode) -> Unit)? = null

    init {
        // Keeps the view pinned to its location while the map moves.
        @Suppress("UNUSED_ANONYMOUS_PARAMETER")
        moveListener = { t: Mode -> updateScreenPosition() }.apply {
            tap30Map.addOnMoveChangedListener(this)
        }
        updateScreenPosition()
    }

    fun updateScreenPosition() {
        val screenLocation = projectionHandler.toScreenLocation(location)
        view.setPosition(screenLocation)
    }

    fun attach() {
        // The move listener is registered in init, so it is active even before the view is
        // attached; after a detach it is registered again here.
        if (moveListener == null) {
            moveListener = { _: Mode -> updateScreenPosition() }.apply {
                tap30Map.addOnMoveChangedListener(this)
            }
            updateScreenPosition()
        }
        view.addTo(tap30Map.overlayView)
    }

    fun detach() {
        view.removeFrom(tap30Map.overlayView)
        moveListener?.let {
            tap30Map.removeOnMoveChangedListener(it)
        }
        // Clearing the reference is what lets attach tell that the listener must be registered
        // again.
        moveListener = null
    }

}
