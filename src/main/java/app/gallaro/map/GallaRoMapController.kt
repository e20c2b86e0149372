/*
 * Sets up the map fragment on a screen and forwards map events to registered presenters.
 * Presenters join through addMapPresenter, which hangs their ready and initialized callbacks on
 * two promises. The fragment's onReady and onInitialized callbacks resolve those promises.
 * Presenters' lifecycle listeners receive camera move, move-start and idle events while their
 * isListeningMapEvents is true. setupMap builds the fragment only once unless forceRefresh is set,
 * but it queues each given location on the ready promise on every call.
 */
package app.gallaro.map

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import app.map3.AbstractMapController
import app.map3.CameraUpdate
import app.map4.MapController
import app.map4.MapLifecycleListener
import app.map4.MapViewWrapper
import app.mapobject.DelegatingOverlay
import app.promise.Promise
import app.remote.AppConfigService
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import com.zalrerex.cartographer.Mode
import preferences.booleanPref
import storage.AppMapStyleHolder
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.MapStyle
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.ui.controller.GallaRoScreen
import taxi.tapsi.passenger.R

class GallaRoMapController(
    private val appRepository: AppConfigService
) {

    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Traffic display comes from the stored "show_traffic" preference, false by default, and is
     * handed to the fragment setup.
     */
    private val trafficEnabledPref = booleanPref("show_traffic", false)
    private var trafficEnabled by trafficEnabledPref

    private var map: AbstractMapController? = null
    private var appContext: Context? = null

    /**
     * Set on the first setup pass; later passes stop early unless forceRefresh is true.
     */
    private var isSetUp = false
    private val mapLifecycleListeners = ArrayList<MapLifecycleListener>()

    /**
     * Resolved with the map from onReady and from onInitialized respectively; presenter callbacks
     * and camera moves are attached to them with then.
     */
    private val mapReady = Promise<AbstractMapController>()
    private val mapInitialized = Promise<AbstractMapController>()

    /**
     * Registers one presenter for both promise callbacks and for camera events. removeMapPresenter
     * later drops only its lifecycle listener, not the promise callbacks.
     */
    fun addMapPresenter(mapPresenter: MapController) {
        mapReady.then(MapReadyCallback(mapPresenter))
        mapInitialized.then(MapInitializedCallback(mapPresenter))
        mapLifecycleListeners.add(mapPresenter.tap30MapLifecycleListener)
    }

    private fun enableMyLocationButton(googleMap: AbstractMapController) {
        appContext?.let { googleMap.setMyLocationButtonEnabled(it, true) }
    }

    private fun setupMap(
        fragment: Fragment,
        mapView: Int,
        mapLocation: Coordinates?,
        forceRefresh: Boolean
    ) {
        // With no app map style stored, the method returns before it queues the location or
        // touches the fragment.
        AppMapStyleHolder.getAppMapStyle() ?: return
        mapLocation?.let {
            // Queued before the isSetUp check, so a location update on an already set-up map still
            // moves the camera to it at zoom 14.
            mapReady.then(CoordinatesCameraMover(mapLocation))
        }
        // With forceRefresh false, a map that is already set up is left as is. The default of false
        // in showMap keeps it across location updates.
        if (isSetUp && !forceRefresh) return
        isSetUp = true

        // If the view holds no MapFragment, isSetUp stays true anyway, so later calls without
        // forceRefresh do nothing.
        val mapFragment = fragment.childFragmentManager.findFragmentById(mapView) as? MapFragment
        if (mapFragment != null) {
            mapFragment.setupPassengerMap(
                fragment.requireContext(),
                appRepository.mapStyle,
                trafficEnabled = trafficEnabled
            )
            MapViewWrapper(mapFragment)
            appContext = mapFragment.requireContext()

            mapFragment.onInitialized {
                mapInitialized.resolve(this)
                setMyLocationButtonEnabled(fragment.requireContext(), true)
            }

            // The map is stored before mapReady resolves, so ready callbacks and the camera
            // listeners below find it set.
            mapFragment.onReady {
                map = this
                enableMyLocationButton(this)
                mapReady.resolve(this)

                // Camera listeners are attached only here, so camera events before onReady never
                // reach presenters.
                addOnMoveChangedListener(cameraMoveListener)
                addOnCameraMoveStartedListener(cameraMoveStartedListener)
                addOnIdleListener(cameraIdleListener)
                addOnAttachmentClickedListener(attachmentClickListener)
            }
        }
    }

    private fun showMap(
        view: GallaRoScreen,
        mapCenter: Coordinates? = null,
        forceRefresh: Boolean = false
    ) =
        setupMap(view, R.id.map, mapCenter, forceRefresh)

    fun removeMapPresenter(mapPresenter: MapController) {
        mapLifecycleListeners.remove(mapPresenter.tap30MapLifecycleListener)
    }

    fun updateMapLocation(view: GallaRoScreen, mapCenter: Coordinates) = showMap(view, mapCenter)

    fun updateMapStyle(view: GallaRoScreen, mapStyle: MapStyle) {
        if (AppMapStyleHolder.getAppMapStyle() != mapStyle) AppMapStyleHolder.setAppMapStyle(mapStyle)
        // With forceRefresh false, a map that is already set up is not rebuilt here; only the
        // stored style changes.
        showMap(view, forceRefresh = false)
    }

    fun decorate(view: GallaRoScreen) {}

    /**
     * Each event goes only to listeners whose isListeningMapEvents is true at that moment; the
     * cameraIdleListener and cameraMoveListener below filter the same way.
     */
    private val cameraMoveStartedListener: (Mode) -> Unit = { reason ->
        mapLifecycleListeners.filter { mapLifecycleListener -> mapLifecycleListener.isListeningMapEvents }
            .forEach {
            it.onCameraMoveStarted(reason)
        }
    }

    val cameraIdleListener: (Mode) -> Unit = { reason ->
        mapLifecycleListeners.filter { mapLifecycleListener -> mapLifecycleListener.isListeningMapEvents }
            .forEach {
            it.onCameraIdle(reason)
        }
    }
    private val attachmentClickListener: (DelegatingOverlay<*>) -> Unit = {
    }
    private val cameraMoveListener: (Mode) -> Unit = { reason ->
        mapLifecycleListeners.filter { mapLifecycleListener -> mapLifecycleListener.isListeningMapEvents }
            .forEach {
            // The map field is assigned in onReady before this listener is attached, so it is
            // non-null when the listener runs.
            it.onCameraMove(map?.cameraPosition!!, reason)
        }
    }

    private class MapReadyCallback internal constructor(private val mapPresenter: MapController) :
        (AbstractMapController) -> Unit {

        override fun invoke(googleMap: AbstractMapController) {
            mapPresenter.tap30MapLifecycleListener.onMapReady(googleMap)
        }

    }

    private class MapInitializedCallback internal constructor(private val mapPresenter: MapController) :
        (AbstractMapController) -> Unit {

        override fun invoke(googleMap: AbstractMapController) {
            mapPresenter.tap30MapLifecycleListener.onMapInitialized(googleMap)
        }

    }

    /**
     * The then callback queued by setupMap: it moves the camera to the given coordinates at a
     * fixed zoom of 14.
     */
    private class CoordinatesCameraMover(private val coordinates: Coordinates) :
        (AbstractMapController) -> Unit {

        override operator fun invoke(googleMap: AbstractMapController) {
            googleMap.camera.move(
                CameraUpdate.newLatLngZoom(
                    LatLng(
                        coordinates.latitude,
                        coordinates.longitude
                    ),
                    14f
                )
            )
        }

    }
}
