/*
 * Shows carpool station markers on the map, plus one shared floating label (the "tip") for the
 * station the carpool view model reports. Station lists come from the nearby container, pass
 * through stationsFlow, and are diffed against carpoolStations in updateMarkers. Markers come from
 * markerManager. Each chip-radius change writes a new refreshKey, whose collector hides any shown
 * tip; then showTip puts the label over the matching station and detaches that station's marker.
 * Map moves reapply the zoom-based marker visibility and reposition the label. ON_START sets up
 * the collectors and observers, and ON_STOP cancels the jobs and detaches everything.
 */
package taxi.tap30.passenger.ride.request.map.container

import android.os.Build
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import views.gone
import app.shared.feature.CarpoolStation
import app.shared.feature.home.carpool.viewmodel.CarpoolViewModel
import app.shared.feature.home.map.CarpoolStationMarker
import app.shared.feature.home.map.MapIcons
import app.shared.feature.home.map.marker.MarkerManager
import app.shared.feature.home.map.viewmodel.MapViewModel
import app.shared.feature.ui.imperativeUiDp
import app.shared.feature.utils.graphics.bitmap.getCarpoolBitmap
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import map.sdk.core.CameraUpdate
import map.sdk.core.MapController
import map.sdk.core.attachment.CustomViewAttachment
import nearby.container.NearbyContainer
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import java.util.UUID

class CarpoolMarkerContainer(
    private val fragment: Fragment,
    private val nearbyContainer: NearbyContainer
) : LifecycleObserver {

    /**
     * One label view is reused for whichever station shows its tip. It is created hidden on each
     * start and detached on stop.
     */
    private var labelHolder: CustomViewAttachment? = null

    /**
     * Mirrors the markers currently attached to the map. Each entry pairs a station with its
     * marker and a showTip flag.
     */
    private val carpoolStations = mutableListOf<CarpoolStationMarker>()
    private val markerManager =  MarkerManager()
    private val useNewApi = Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT
    val carpoolBitmap by lazy { fragment.requireContext().getCarpoolBitmap(useNewApi) }
    val mapViewModel: MapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        fragment.getSharedViewModel<MapViewModel>()
    }
    val carpoolViewModel: CarpoolViewModel by fragment.viewModel<CarpoolViewModel>()

    // Gets a new random value on every chip radius change, which hides the shown tips
    private val refreshKey: MutableStateFlow<String?> = MutableStateFlow(null)
    private val stationsFlow: MutableStateFlow<List<CarpoolStation>?> = MutableStateFlow(null)
    /**
     * The two jobs are kept so ON_STOP can cancel the collectors launched in ON_START.
     */
    private var stationsJob: Job? = null
    private var refreshJob: Job? = null
    /**
     * The nearby observer is never removed, so this flag keeps repeated starts from registering it
     * again and posting each list twice.
     */
    private var nearbyObserverAdded = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun created() {
        carpoolViewModel.observe(fragment.viewLifecycleOwner) {}
        stationsJob = fragment.lifecycleScope.launch {
            // filterNotNull skips the initial null. collectLatest cancels the handling of an older
            // list if a newer one arrives while it is still suspended.
            stationsFlow.filterNotNull().collectLatest {
                mapViewModel.applyOnMap {
                    updateMarkers(this, it)
                }
            }
        }
        refreshJob = fragment.lifecycleScope.launch {
            // StateFlow drops equal values, so the random key makes every radius change emit, even
            // when the same station is reported again.
            refreshKey.filterNotNull().collect {
                mapViewModel.applyOnMap {
                    hideTips(this)
                }
            }
        }
        if (!nearbyObserverAdded) {
            nearbyObserverAdded = true
            nearbyContainer.addObserver {
                it.stations.map {
                    CarpoolStation(
                        circleRadius = it.circleRadius,
                        title = it.title,
                        latitude = it.location.latitude,
                        longitude = it.location.longitude
                    )
                }.let {
                    postStations(it)
                }
            }
        }
        carpoolViewModel.insideChipRadius.observe(fragment.viewLifecycleOwner) {
            refreshKey.value = UUID.randomUUID().toString()
            it?.let {
                mapViewModel.applyOnMap {
                    showTip(this, it)
                }
            }
        }
        labelHolder = CustomViewAttachment(
            MapLocationLabelView(fragment.requireContext())
        ).apply {
            // Hidden until showTip makes it visible.
            customView.gone()
            mapViewModel.applyOnMap {
                attach(this@apply)
            }
        }

        mapViewModel.onMapMoved.observe(fragment.viewLifecycleOwner) {
            refreshMarkersVisibility()

        }

        mapViewModel.onAttachmentClicked.observe(fragment.viewLifecycleOwner) { clicked ->
            carpoolStations.firstOrNull { it.marker == clicked }?.also {
                mapViewModel.applyOnMap {
                    camera.animate(
                        CameraUpdate.newLatLngZoom(
                            it.marker.markers.first(),
                            17f
                        )
                    )
                }
            }
        }
    }

    fun updateTipPositions(map: MapController) {
        // Every tip-showing station updates the same label, so if several are flagged the last one
        // decides the position.
        carpoolStations.filter{it.showTip}
            .map {
            map.projectionHandler.toScreenLocation(
                LatLng(
                    it.carpoolStation.latitude,
                    it.carpoolStation.longitude
                )
            )
        }.forEach {
            (labelHolder?.customView as? MapLocationLabelView)?.updatePosition(it)
        }
    }

    fun hideTips(map: MapController) {
        carpoolStations.filter {
            it.showTip
        }.forEach {
            // Reattaches the marker that showTip detached when the label took its place.
            map.attach(it.marker)
            it.showTip = false
        }
        labelHolder?.customView?.visibility = View.GONE
    }

    fun refreshMarkersVisibility() {
        // Also refreshes the origin in the carpool view model and moves the label to follow the
        // camera.
        updateLocation(mapViewModel.currentLocation(), mapViewModel.currentPosition().zoom)
        carpoolStations.toList().forEach {
            // Writes only when the visibility actually differs, for example on crossing zoom 15 in
            // either direction.
            if (it.marker.visible != isZoomedIn()) {
                it.marker.visible = isZoomedIn()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun destroyed() {
        stationsJob?.cancel()
        refreshJob?.cancel()
        // Snapshot taken before clear(), because the list is needed for detaching inside the map
        // callback.
        val markers = markerManager.all().toList()
        markerManager.clear()
        mapViewModel.applyOnMap {
            labelHolder?.let {
                detach(it)
            }
            markers.forEach {
                detach(it)
            }
            carpoolStations.toList().forEach {
                detach(it.marker)
            }
            carpoolStations.clear()
        }
    }

    fun updateMarkers(map: MapController, stations: List<CarpoolStation>) {
        if (!fragment.isAdded) return
        // Diff by CarpoolStation equality. For example, old [A, B] and new [B, C] give remove [A]
        // and add [C]; B keeps its existing marker.
        val itemsToRemove = carpoolStations.map { it.carpoolStation } - stations
        val itemsToAdd = stations - carpoolStations.map { it.carpoolStation }
        // first() cannot fail here, since every removed station was taken from carpoolStations.
        markerManager.noNeed(
            itemsToRemove.map { toRemovedStation ->
                carpoolStations.first { it.carpoolStation == toRemovedStation }.marker
            })
        itemsToRemove
            .forEach {
                carpoolStations.firstOrNull { cs ->
                    cs.carpoolStation == it
                }?.let {
                    map.detach(it.marker)
                    carpoolStations.remove(it)
                }
            }
        itemsToAdd
            .forEach { station ->
                val aMarker = markerManager.getAMarker(
                    carpoolBitmap,
                    LatLng(station.latitude, station.longitude),
                    isZoomedIn()
                )
                val stationMarker = CarpoolStationMarker(marker = aMarker, carpoolStation = station)
                carpoolStations.add(stationMarker)
                map.attach(stationMarker.marker)
            }
    }

    fun showTip(map: MapController, carpoolStation: CarpoolStation) {
        // A station not in the current list is ignored, leaving the label unchanged.
        carpoolStations.firstOrNull { it.carpoolStation == carpoolStation }?.also {
            it.showTip = true
            (labelHolder?.customView as? MapLocationLabelView)?.setLabel(
                it.carpoolStation.title,
                MapIcons.ic_ecoline_mini,
                false,
                true,
                null,
                null,
                null,
                6.imperativeUiDp,
                false,
                false
            )
            labelHolder?.customView?.visibility = View.VISIBLE
            updateTipPositions(map)
            // The marker stays off the map while its tip shows; hideTips puts it back.
            map.detach(it.marker)
        }
    }

    fun postStations(stations: List<CarpoolStation>) {
        stationsFlow.value = stations
    }

    /**
     * A zoom of 15 or more counts as zoomed in: 14.9 hides markers, 15 shows them.
     */
    fun isZoomedIn() = mapViewModel.currentPosition().zoom >= 15f

    fun updateLocation(location: LatLng, zoom: Float) {
        carpoolViewModel.updateOriginLocation(location, zoom)
        mapViewModel.applyOnMap {
            updateTipPositions(this)
        }
    }
}
