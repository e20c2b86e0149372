/*
 * Defines the base for a map controller that offers hooks for a Google Maps or a Mapbox map,
 * camera control, padding, bounds and touch switches, all left to subclasses. The base class keeps
 * the listener lists for camera and click events. It only adds and removes entries, and nothing
 * here invokes them. Overlay objects are routed through MapViewAttachmentRegistry, keyed by this
 * controller. Plain custom views skip the registry and go straight into overlayView through
 * customViewAttachmentHandler.
 */
package app.map3

import android.content.Context
import android.view.View
import app.mapobject.CustomViewHolder
import app.mapobject.DelegatingOverlay
import com.google.android.gms.maps.GoogleMap
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.CartographerOverlayView
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import com.zalrerex.cartographer.Mode
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The constructor is internal, so only code in the same module can create subclasses.
 */
abstract class AbstractMapController internal constructor(
    val params: MapParams
) {
    abstract val projectionHandler: ProjectionHandler
    abstract val camera: CameraController
    abstract var isTrafficEnabled: Boolean

    abstract fun onGoogleMap(callback: (GoogleMap) -> Unit)

    abstract fun onMapBox(callback: (MapboxMap) -> Unit)

    abstract fun setLatLngBoundsForCameraTarget(bounds: LatLngBounds?)
    abstract fun setPadding(left: Int, top: Int, right: Int, bottom: Int)
    abstract fun setMyLocationButtonEnabled(context: Context, enabled: Boolean)
    abstract val isMyLocationButtonEnabled: Boolean
    abstract fun setMapTouchEnabled(enabled: Boolean)

    abstract fun clearAll()

    abstract val overlayView: CartographerOverlayView

    /**
     * Starts listening on camera move events.
     */
    fun addOnMoveChangedListener(onMoveListener: (Mode) -> Unit) {
        // Adding the same function twice registers it twice. Each remove call drops only one
        // occurrence.
        onCameraMovedListeners.add(onMoveListener)
    }

    fun addOnCameraMoveStartedListener(onMoveListener: (Mode) -> Unit) {
        onCameraMoveStartedListeners.add(onMoveListener)
    }

    fun addOnCameraMoveCancelledListener(onMoveListener: (Mode) -> Unit) {
        onCameraMoveCancelledListeners.add(onMoveListener)
    }

    fun addOnIdleListener(listener: (Mode) -> Unit) {
        onCameraIdleListeners.add(listener)
    }

    fun addOnLongClickListener(onLongClickListener: (LatLng) -> Unit) {
        onLongClickListeners.add(onLongClickListener)
    }

    fun addOnClickListener(onClickListener: (LatLng) -> Unit) {
        onClickListeners.add(onClickListener)
    }


    /**
     * Removal matches by equality, so pass the same function object that was added; a new lambda
     * with the same body will not match.
     */
    fun removeOnMoveChangedListener(onMoveListener: (Mode) -> Unit) {
        onCameraMovedListeners.remove(onMoveListener)
    }

    fun removeOnCameraMoveStartedListener(onMoveListener: (Mode) -> Unit) {
        onCameraMoveStartedListeners.remove(onMoveListener)
    }

    fun removeOnCameraMoveCancelledListener(onMoveListener: (Mode) -> Unit) {
        onCameraMoveCancelledListeners.remove(onMoveListener)
    }

    fun removeOnLongClickListener(onLongClickListener: (LatLng) -> Unit) {
        onLongClickListeners.remove(onLongClickListener)
    }

    fun removeOnClickListener(onClickListener: (LatLng) -> Unit) {
        onClickListeners.remove(onClickListener)
    }

    fun removeOnIdleListener(listener: (Mode) -> Unit) {
        onCameraIdleListeners.remove(listener)
    }

    /**
     * Reads through to camera on every access; nothing is cached here.
     */
    val cameraPosition: CameraPosition
        get() = camera.cameraPosition

    /**
     * Copy-on-write lists let dispatch iterate over a snapshot, so a listener may remove itself
     * while being called, and other threads may register during dispatch.
     */
    val onCameraMovedListeners: CopyOnWriteArrayList<(Mode) -> Unit> = CopyOnWriteArrayList()
    val onCameraMoveStartedListeners: CopyOnWriteArrayList<(Mode) -> Unit> = CopyOnWriteArrayList()
    val onCameraIdleListeners: CopyOnWriteArrayList<(Mode) -> Unit> = CopyOnWriteArrayList()
    val onCameraMoveCancelledListeners: CopyOnWriteArrayList<(Mode) -> Unit> = CopyOnWriteArrayList()
    val onLongClickListeners: CopyOnWriteArrayList<(LatLng) -> Unit> = CopyOnWriteArrayList()
    val onClickListeners: CopyOnWriteArrayList<(LatLng) -> Unit> = CopyOnWriteArrayList()

    /**
     * Unlike the lists above, this is an ordinary mutable list, so adding or removing while it is
     * being iterated throws ConcurrentModificationException.
     */
    val onAttachmentClickedListeners = mutableListOf<(DelegatingOverlay<*>) -> Unit>()

    /**
     * The default handler reads the abstract overlayView only when a view is added or removed, not
     * while this property is initialised, so a subclass's overlayView is ready by then; subclasses
     * may override it to route views elsewhere.
     */
    open val customViewAttachmentHandler: CustomViewAttachmentHandler =
        object : CustomViewAttachmentHandler {
            override fun addView(view: View) {
                overlayView.addView(view)
            }

            override fun removeView(view: View) {
                overlayView.removeView(view)
            }
        }

    fun addOnAttachmentClickedListener(onAttachmentClickedListener: (DelegatingOverlay<*>) -> Unit) {
        onAttachmentClickedListeners.add(onAttachmentClickedListener)
    }

    fun removeOnAttachmentClickedListener(onAttachmentClickedListener: (DelegatingOverlay<*>) -> Unit) {
        onAttachmentClickedListeners.remove(onAttachmentClickedListener)
    }

    /**
     * Both generic overloads pass this controller and the overlay to MapViewAttachmentRegistry,
     * which decides what attaching means.
     */
    fun <T : DelegatingOverlay<*>> attach(attachment: T) {
        MapViewAttachmentRegistry.attach(this, attachment)
    }

    fun <T : DelegatingOverlay<*>> detach(attachment: T) {
        MapViewAttachmentRegistry.detach(this, attachment)
    }

    /**
     * Attaches a view without a map object:
     * it only adds the custom view to the map's overlay view.
     */
    fun attach(customViewAttachment: CustomViewHolder) {
        customViewAttachmentHandler.addView(customViewAttachment.customView)
    }

    /**
     * Mirrors attach by removing the same customView through the handler, so overriding the
     * handler changes both paths together.
     */
    fun detach(customViewAttachment: CustomViewHolder) {
        customViewAttachmentHandler.removeView(customViewAttachment.customView)
    }
}
