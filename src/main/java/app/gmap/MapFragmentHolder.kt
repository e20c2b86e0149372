/*
 * Hosts a SupportMapFragment and hands out one GoogleMapDelegate in two stages. onInitialized
 * actions run once the map object arrives, and onReady actions run once the map reports it has
 * loaded. Actions given before their stage are queued and run later, while actions given after it
 * run at once. onDestroy lowers the stage flags, so the next ready map repeats the setup, options
 * included.
 */
package app.gmap

import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.zalrerex.cartographer.CartographerOverlayView
import app.map3.MapHost
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

class MapFragmentHolder(val options: (GoogleMap) -> Unit = {}) : MapHost<GoogleMapDelegate> {
    lateinit var googleMap: GoogleMap

    private val mapFragment = SupportMapFragment.newInstance()

    private val initializedLambdas = AtomicReference<GoogleMapDelegate?>(null)
    private val startedActions = mutableListOf<(map: GoogleMapDelegate) -> Unit>()
    private val readyActions = mutableListOf<(map: GoogleMapDelegate) -> Unit>()
    private val initialized = AtomicBoolean(false)
    private val mapReady = AtomicBoolean(false)
    private var optionsApplied = AtomicBoolean(false)

    override fun getFragment(overlayView: CartographerOverlayView): Fragment =
        mapFragment.also {
            // A map callback is requested on every getFragment call, so each call leads to another
            // onMapReady.
            mapFragment.getMapAsync { googleMap ->
                onMapReady(overlayView, googleMap)
            }
        }

    private fun onMapReady(overlayView: CartographerOverlayView, map: GoogleMap) {
        // The first delegate created is kept, and later onMapReady calls reuse it, even with a new
        // map or overlay view.
        val mapDelegate =
            when (initializedLambdas.get()) {
                null -> {
                    GoogleMapDelegate(map, overlayView).also {
                        initializedLambdas.compareAndSet(null, it)
                    }
                }
                else -> initializedLambdas.get()!!
            }

        initialized.set(true)

        if (optionsApplied.compareAndSet(false, true))
            options(map)

        // A copy of the queue is iterated, and the queues are never cleared, so queued actions run
        // again whenever onMapReady runs again.
        startedActions.toList().forEach { action ->
            action(mapDelegate)
        }

        map.setOnMapLoadedCallback(::onMapLoaded)
    }

    private fun onMapLoaded() {
        mapReady.set(true)

        readyActions.toList().forEach { action ->
            action(initializedLambdas.get()!!)
        }
    }

    override fun onBoundsReady(onCameraReady: (map: GoogleMapDelegate) -> Unit) {
        onReady(onCameraReady)
    }

    override fun onDestroy() {
        initialized.set(false)
        mapReady.set(false)
        optionsApplied.set(false)
    }

    override fun onInitialized(onStartedAction: (GoogleMapDelegate) -> Unit) {
        if (initialized.get()) {
            // This is non-null here because initialized is set only after the delegate has been
            // stored.
            onStartedAction(initializedLambdas.get()!!)
        } else {
            startedActions.add(onStartedAction)
        }
    }

    override fun onReady(onReadyAction: (GoogleMapDelegate) -> Unit) {
        if (mapReady.get()) {
            onReadyAction(initializedLambdas.get()!!)
        } else {
            readyActions.add(onReadyAction)
        }
    }
}
