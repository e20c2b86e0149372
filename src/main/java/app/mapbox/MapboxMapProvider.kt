/*
 * Creates a Mapbox support map fragment on first use and queues map callbacks until both the map
 * and its style have loaded. Then it runs them with a MapboxCartographerMap built from the map,
 * the style and the overlay view. The overlay view comes from getFragment, which has to be called
 * before the style finishes loading. onBoundsReady, onInitialized and onReady share one queue, and
 * only the first queued request starts getMapAsync. onDestroy clears the flags and the overlay
 * view.
 */
package app.mapbox

import androidx.fragment.app.Fragment
import app.map3.MapHost
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.maps.SupportMapFragment
import com.zalrerex.cartographer.CartographerOverlayView
import java.util.concurrent.atomic.AtomicBoolean

internal class MapboxMapProvider(
    val styleBuilder: Style.Builder,
    val options: (MapboxMap) -> Unit = NoOpMapOptions
) : MapHost<MapboxCartographerMap> {
    private lateinit var mapboxMapViewHandler: MapboxCartographerMap
    private var overlayView: CartographerOverlayView? = null

    private val styleLoaded = AtomicBoolean(false)
    private val mapLoaded = AtomicBoolean(false)
    /**
     * Set by the first onReady call that has to wait, so the map is requested at most once until
     * onDestroy resets it.
     */
    private val mapRequested = AtomicBoolean(false)
    private val fragment: Lazy<SupportMapFragment> =
        lazy(MapFragmentFactory)

    private val pendingActions =
        mutableListOf<(MapboxCartographerMap) -> Unit>()

    private val mapFragment: SupportMapFragment
        get() = fragment.value

    override fun getFragment(overlayView: CartographerOverlayView): Fragment {
        this.overlayView = overlayView

        return mapFragment
    }

    override fun onBoundsReady(onCameraReady: (MapboxCartographerMap) -> Unit) {
        onReady(onCameraReady)
    }

    override fun onDestroy() {
        styleLoaded.set(false)
        mapLoaded.set(false)
        mapRequested.set(false)
        overlayView = null
    }

    override fun onInitialized(onStartedAction: (MapboxCartographerMap) -> Unit) {
        onReady(onStartedAction)
    }

    override fun onReady(onReadyAction: (MapboxCartographerMap) -> Unit) {
        // Once the style has loaded, callbacks run at once on the calling thread instead of being
        // queued.
        if (styleLoaded.get()) {
            onReadyAction(mapboxMapViewHandler)
            return
        }

        pendingActions.add(onReadyAction)

        if (mapRequested.getAndSet(true)) return
        mapFragment.getMapAsync(::onMapAsync)
    }

    private fun onMapAsync(mapbox: MapboxMap) {
        mapLoaded.set(true)

        // Caller options are applied to the map before the style is set.
        options(mapbox)
        mapbox.setStyle(styleBuilder) {
            onStyleLoaded(mapbox, it)
        }
    }

    private fun onStyleLoaded(mapbox: MapboxMap, style: Style) {
        // With no overlay view the handler is not built and styleLoaded stays false, so queued
        // actions do not run.
        val overlayView = this.overlayView ?: return

        mapboxMapViewHandler =
            MapboxCartographerMap(mapbox, style, overlayView)
        styleLoaded.set(true)

        // Runs a snapshot of the queue in the order the actions were added.
        pendingActions.toList()
            .forEach { it(mapboxMapViewHandler) }
    }

    private object NoOpMapOptions : (MapboxMap) -> Unit {
        override fun invoke(
            p1: MapboxMap
        ) {
        }
    }

    /**
     * Passed to lazy, so the fragment is created on the first read of mapFragment.
     */
    private object MapFragmentFactory : () -> SupportMapFragment {
        override fun invoke(): SupportMapFragment =
            SupportMapFragment.newInstance()
    }
}
