/*
 * Keeps a two-level table from overlay class and map controller class to the handler that binds
 * that overlay kind to that controller kind. initialize must run before any lookup; attach and
 * detach log and return when it has not. Lookups use the exact runtime classes, so a subclass
 * without its own entry finds nothing. attach stores what the handler returns as the overlay's
 * delegate and detach clears it; when no handler matches, an exception is printed rather than
 * thrown and the delegate is left as it was.
 */
package app.map3

import android.util.Log
import app.mapobject.DelegatingOverlay
import app.mapobject.Overlay

internal object MapViewAttachmentRegistry {
    private lateinit var mapViewAttachmentHandlers:
            MutableMap<Class<*>, MutableMap<Class<*>, MapViewAttachmentHandler<*, *, *>>>

    /**
     * Calling this again drops every handler registered so far.
     */
    fun initialize() {
        mapViewAttachmentHandlers = mutableMapOf()
    }

    fun <M : AbstractMapController, A : DelegatingOverlay<X>, X : Overlay> setAttachmentHandler(
        attachmentType: Class<A>,
        mapViewHandlerType: Class<M>,
        handler: MapViewAttachmentHandler<M, A, X>,
    ) {
        // A second handler for the same pair replaces the first.
        mapViewAttachmentHandlers
            .getOrPut(attachmentType) { mutableMapOf() }[mapViewHandlerType] = handler
    }

    fun <M : AbstractMapController, T : Overlay, A : DelegatingOverlay<T>> attach(
        mapViewHandler: M,
        attachment: DelegatingOverlay<T>,
    ) {
        if (!::mapViewAttachmentHandlers.isInitialized) {
            Log.e("Cartography", "`Map` has not been initialized")
            return
        }

        val mapViewAttachmentHandlerOrNull = mapViewAttachmentHandlers[attachment.javaClass]
            ?.let { it[mapViewHandler.javaClass] }
            ?.let { @Suppress("UNCHECKED_CAST") (it as MapViewAttachmentHandler<M, A, T>) }
        if (mapViewAttachmentHandlerOrNull != null) {
            attachment.delegate = mapViewAttachmentHandlerOrNull.attach(attachment as A, mapViewHandler)
        } else {
            MissingMapImplementationException(attachment, mapViewHandler).printStackTrace()
        }
    }

    fun <M : AbstractMapController, T : Overlay, A : DelegatingOverlay<T>> detach(
        mapViewHandler: M,
        attachment: DelegatingOverlay<T>,
    ) {
        if (!::mapViewAttachmentHandlers.isInitialized) {
            Log.e("Cartography", "`Map` has not been initialized")
            return
        }

        val mapViewAttachmentHandlerOrNull = mapViewAttachmentHandlers[attachment.javaClass]
            ?.let { it[mapViewHandler.javaClass] }
            ?.let { @Suppress("UNCHECKED_CAST") (it as MapViewAttachmentHandler<M, A, T>) }

        if (mapViewAttachmentHandlerOrNull != null) {
            mapViewAttachmentHandlerOrNull.detach(attachment as A, mapViewHandler)
            attachment.delegate = null
        } else {
            MissingMapImplementationException(attachment, mapViewHandler).printStackTrace()
        }
    }
}
