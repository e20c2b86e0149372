/*
 * Fragment that places the map fragment supplied by a MapHost into its own layout and hands the
 * host the inflated overlay view. Attaching needs both a view and a host, so onViewCreated and
 * setup each try it, and whichever runs second succeeds. The host's initialized and ready
 * callbacks store the controller and post the queued callbacks to the view. onDestroyView tears
 * the host down and clears it, so setup must be called again for a new view.
 */
package com.zalrerex.cartographer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.map3.AbstractMapController
import app.map3.MapHost
import app.map3.R

class MapFragment : Fragment() {
    private lateinit var handler: AbstractMapController
    private var mapProvider: MapHost<*>? = null
    private var mapAttached = false
    private var handlerReady = false

    private lateinit var mapOverlay: CartographerOverlayView

    private val initCallbacks: MutableList<(AbstractMapController) -> Unit> = mutableListOf()
    private val readyCallbacks: MutableList<(AbstractMapController) -> Unit> = mutableListOf()

    private fun runInitCallbacks() {
        // Runs only once the controller is known and the map fragment is attached. The list is
        // copied and cleared first, so a callback that adds another one does not run it in the
        // same pass.
        if (handlerReady && mapAttached) {
            val callbacks = initCallbacks.toList()
            initCallbacks.clear()
            callbacks.forEach { it(handler) }
        }
    }

    private fun runReadyCallbacks() {
        if (handlerReady && mapAttached) {
            val callbacks = readyCallbacks.toList()
            readyCallbacks.clear()
            callbacks.forEach { it(handler) }
        }
    }

    private fun attachMap() {
        // Already attached, so only the pending callbacks are retried.
        if (mapAttached) {
            runInitCallbacks()
            runReadyCallbacks()
            return
        }
        val view = view ?: return
        val mapProvider = mapProvider ?: return

        val fragmentTransaction =childFragmentManager.beginTransaction()
        val tag = "GoogleMap_" + fragmentTransaction
        val fragment = mapProvider.getFragment(mapOverlay)
        fragmentTransaction
                .replace(R.id.map_container, fragment, tag)
        // Lets the commit go through after state was saved instead of throwing.
        fragmentTransaction.commitAllowingStateLoss()
        mapAttached = true
        runInitCallbacks()
        runReadyCallbacks()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootLayout = inflater.inflate(R.layout.core_map_layout, container, false)
        mapOverlay = rootLayout.findViewById(R.id.map_overlay)
        return rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachMap()
    }

    fun setup(container: MapHost<*>) {
        mapProvider = container
        attachMap()
        container.onInitialized {
            handler = it
            handlerReady = true
            // Posting runs the callbacks on the UI thread; with no view, nothing is posted.
            view?.post { runInitCallbacks() }
        }
        container.onReady {
            handler = it
            handlerReady = true
            view?.post { runReadyCallbacks() }
        }
    }

    fun onInitialized(onInitialized: AbstractMapController.() -> Unit) {
        // The callback is dropped when setup has not been called.
        mapProvider?.onInitialized(onInitialized)
    }

    fun onReady(onReady: AbstractMapController.() -> Unit) {
        mapProvider?.onReady(onReady)
    }

    fun onBoundsReady(onCameraReady: (AbstractMapController) -> Unit) {
        mapProvider?.onBoundsReady(onCameraReady)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset so that the next view attaches a fresh map fragment.
        mapAttached = false
        mapProvider?.onDestroy()
        mapProvider = null
        if (::handler.isInitialized) {
            handler.clearAll()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        readyCallbacks.clear()
    }
}
