package app.map3

import androidx.fragment.app.Fragment
import com.zalrerex.cartographer.CartographerOverlayView

/**
 * An engine's map as the map fragment hosts it: the engine's own fragment, and the controller it
 * hands to callbacks once the map is usable.
 */
interface MapHost<T : AbstractMapController> {
    fun getFragment(overlayView: CartographerOverlayView): Fragment

    fun onInitialized(onStartedAction: (T) -> Unit)

    fun onReady(onReadyAction: (T) -> Unit)

    fun onBoundsReady(onCameraReady: (T) -> Unit)

    fun onDestroy()
}
