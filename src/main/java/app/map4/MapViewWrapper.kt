package app.map4

import com.zalrerex.cartographer.MapFragment
import java.lang.ref.WeakReference

class MapViewWrapper(
    mapFragment: MapFragment
) {
    /**
     * A weak reference so this wrapper does not keep the fragment alive after it is destroyed.
     */
    private val mapFragmentRef: WeakReference<MapFragment?> = WeakReference(mapFragment)

    val mapFragment: MapFragment?
        get() = mapFragmentRef.get()

    /**
     * Reads as false when the fragment or its view is gone.
     */
    val touchEnabled: Boolean
        get() = mapFragmentRef.get()?.view?.isClickable ?: false

    fun setTouchEnabled(isEnabled: Boolean) {
        // The message is built but not logged anywhere.
        "MapViewWrapper -> setTouchEnabled: called with $isEnabled".let {
        }
        // Does nothing if the fragment has been collected or its view is gone.
        mapFragmentRef.get()?.view?.isClickable = isEnabled
        mapFragmentRef.get()?.view?.isActivated = isEnabled
        mapFragmentRef.get()?.view?.isEnabled = isEnabled
    }
}
